/*
 * Shows one announcement handed over by the launching screen. It fills the toolbar, title, date
 * and header image, and renders the announcement's HTML in a web view. Tapping the image opens
 * ZoomImageActivity. onCreate runs everything in order: it calls onSetToolBar first, then
 * onRenderHtmlData, which wraps the content in a viewport head and inline style before HtmlUtil
 * loads it. A cover layout hides the page and is faded out and removed 1.2 seconds after creation.
 */
package gais.a855solution.app.announcement

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.tuonbondol.networkutil.isNetworkConnected

import eightbitlab.com.blurview.BlurView

import gais.a855solution.app.activity.BaseActivity
import gais.a855solution.app.model.respone.AnnountResponse
import gais.a855solution.app.utils.FontManager
import gais.a855solution.app.utils.HtmlUtil
import gais.a855solution.app.utils.TopCropImageView
import gais.a855solution.app.utils.VideoEnabledWebView
import gais.a855solution.app.webservice.Webservice

import school.gz.app.R

import utils.webview.webviewlibrary.onSetUpWebView

class AnnountDetailScreen : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.annount_detail)
        onSetToolBar("Detail")
        // The launching screen must put a serializable AnnountResponse.Announcement under the
        // "data" key, because the cast below throws if the extra is absent or is of another type.
        val dataAnnount: AnnountResponse.Announcement =
            intent.getSerializableExtra("data") as AnnountResponse.Announcement
        // Prefixing with an empty string turns the value into a String, so a null title or date
        // appears as the text null.
        findViewById<TextView>(a855solution.gais.app.R.id.news_details_title_text_view).text = "" + dataAnnount.title
        findViewById<TextView>(a855solution.gais.app.R.id.news_detail_writer_text_view).text = "" + dataAnnount.date
        FontManager.getConstant()
            .setCustomFont(
                this,
                findViewById<TextView>(a855solution.gais.app.R.id.mDetailPost),
                FontManager.FontType.FONT_AWESOME
            )

        Glide.with(this)
            .load(dataAnnount.image)
            .let {
                it?.into(findViewById<TopCropImageView>(a855solution.gais.app.R.id.top_news_image_view))
            }
        findViewById<VideoEnabledWebView>(a855solution.gais.app.R.id.news_desc_web_view).onSetUpWebView()
        var mContentNews = onRenderHtmlData(dataAnnount.content, "18")
        // Webservice.baseLiveUrl is passed as the base URL along with the HTML, which is declared
        // as text/html in UTF-8.
        HtmlUtil.getInstance().onLoadHtmlDataToWebView(
            findViewById<VideoEnabledWebView>(a855solution.gais.app.R.id.news_desc_web_view),
            Webservice.baseLiveUrl, mContentNews, "text/html", "UTF-8", ""
        )
        // The tap sends the same image URL to ZoomImageActivity under the "url" key, which that
        // screen reads back.
        findViewById<TopCropImageView>(a855solution.gais.app.R.id.top_news_image_view).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    ZoomImageActivity::class.java
                ).putExtra("url", dataAnnount.image)
            )
        }
        findViewById<BlurView>(a855solution.gais.app.R.id.mBlurView).setBackgroundColor(Color.parseColor("#80ffffff"))

        // Handler() binds to the main looper because onCreate runs on the main thread, so the
        // runnable can touch views. It fires once, 1200 ms after onCreate.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                val animation = AnimationUtils.loadAnimation(this@AnnountDetailScreen, R.anim.fade_out)
                animation.duration = 300
                findViewById<RelativeLayout>(a855solution.gais.app.R.id.splash_screen_relative_layout).animation = animation
                findViewById<RelativeLayout>(a855solution.gais.app.R.id.splash_screen_relative_layout).startAnimation(animation)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {

                    }

                    // Setting the cover to GONE when the fade finishes takes it out of layout and
                    // drawing, so it stays hidden after the animation ends.
                    override fun onAnimationEnd(animation: Animation) {
                        findViewById<RelativeLayout>(a855solution.gais.app.R.id.splash_screen_relative_layout).visibility = RelativeLayout.GONE;

                    }

                    override fun onAnimationRepeat(animation: Animation) {

                    }
                })
            }
        }, 1200)
    }

    /**
     * Installs the layout's toolbar as the action bar with an up arrow and hides its built-in
     * title. mTitleBar is shown in the layout's own title view instead. The !! calls assume the
     * layout contains that toolbar.
     */
    private fun onSetToolBar(mTitleBar: String) {
        setSupportActionBar(findViewById<Toolbar>(a855solution.gais.app.R.id.mGeneralToolBar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        findViewById<TextView>(a855solution.gais.app.R.id.general_title_toolbar)!!.text = "" + mTitleBar
    }

    /**
     * The home (up) arrow finishes this screen. Every item still falls through to the superclass,
     * and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null) {
            when (item.itemId) {
                android.R.id.home -> {
                    finish()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the full page from three parts: a viewport head that fixes the scale at 1.0, an
     * inline style, and myHtmlData placed unchanged inside body. For example, myFontSize "18"
     * gives a body font size of 18px with 170% line height.
     */
    private fun onRenderHtmlData(myHtmlData: String, myFontSize: String): String {

        val style: String = "<style>" +
                "@font-face {\n" +
                " \tfont-family: 'Arial,serif'; \n" +
                "\tfont-style: normal; \n" +
                "\tfont-weight: 400; \n" +
                "}\n" +
                "@font-face {\n" +
                " \tfont-family: 'Arial,serif'; \n" +
                "\tfont-style: normal; \n" +
                "\tfont-weight: 400; \n" +
                "}\n" +
                "@font-face {\n" +
                " \tfont-family: 'Arial,serif'; \n" +
                "\tfont-style: normal; \n" +
                "\tfont-weight: 400; \n" +
                "}\n" +
                "@font-face {\n" +
                " \tfont-family: 'Arial,serif'; \n" +
                "\tfont-style: normal; \n" +
                "\tfont-weight: 400; \n" +
                "}body {line-height: 170%;font-family: \"Arial,serif\" !important;font-size: " + myFontSize + "px !important;} img{width:100%;" +
                "}</style>"
        if(isNetworkConnected(this)) {
            val myHtmlAds = (
                    "</p><div style='width:100%; border-style: solid;border-width: 0px; border-color:LightGrey ;'>"
                            + "<div style='margin: 0 auto;" + "display: table;padding:10px 0px;'>"
                            + "<script src='https://www.googletagservices.com/tag/js/gpt.js'>"
                            + "googletag.pubads().definePassback('/YOUR_NETWORK_CODE/ARTICLE_DETAIL_ADS', "
                            + "[[300, 250], [320, 100], [320, 50]]).display();"
                            + "</script>" + "</div></div>"
                    )

            // Splits on the closing paragraph tag and drops trailing empty pieces. For example,
            // "<p>a</p><p>b</p>" splits to ["<p>a", "<p>b", ""] and becomes ["<p>a", "<p>b"].
            val list = myHtmlData.split("</p>")
            val chunks: List<String> = if (list.isNotEmpty()) {
                list.asReversed().dropWhile { it.isEmpty() }.asReversed()
            } else list

            // The markup with ads is assembled here but the page below is built from the plain content
            var insertData: String = ""
            // Chunks at index 0, 3, 6 and so on are followed by the ad block, which itself starts
            // with a closing paragraph tag. The other chunks get their "</p>" back. With five
            // chunks, ads follow chunks 0 and 3.
            chunks.toTypedArray().forEachIndexed { i: Int, s: String ->
                when {
                    i == 0 -> insertData += (s + myHtmlAds)

                    i % 3 == 0 -> insertData += (s + myHtmlAds)

                    else -> insertData += (s + "</p>")
                }
            }
        }
        val myHead = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, minimum-scale=1.0, maximum-scale=1.0\"></head>"
        val myBody = "<body>" + myHtmlData + "</body></html>"
        return myHead + style + myBody

    }


}
