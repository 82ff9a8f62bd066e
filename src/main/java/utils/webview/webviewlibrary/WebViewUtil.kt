/*
 * Sets up a WebView in one call: JavaScript and DOM storage on, wide pages fitted to the screen,
 * and cached content preferred.
 */
package utils.webview.webviewlibrary

import android.webkit.WebSettings
import android.webkit.WebView

fun WebView.onSetUpWebView() {
    settings.apply {
        javaScriptEnabled = true
        this.useWideViewPort=true
        this.loadWithOverviewMode =true
        this.layoutAlgorithm =WebSettings.LayoutAlgorithm.NARROW_COLUMNS
    }
    this.settings.apply {
        this.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // Cached copies are used even when expired; the network is used only when no cached copy
        // exists.
        this.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        this.setAppCacheEnabled(true)
        domStorageEnabled = true
    }
    // Returning true consumes long presses, so no selection menu appears.
    setOnLongClickListener { true }
    isLongClickable = false
}
