/*
 * Shows one score report in a web view under a toolbar titled with the report's name. onCreate
 * inflates the layout and hands a new ScoreDetailPresenter to setPresenter, which reads the launch
 * extras and requests the report detail. setPresenter must run after setContentView because it
 * fills the toolbar. The ScoreDetailnterface view callbacks show and hide the loading spinner, and
 * responeSuccess turns the report's scoreReportDetail text into a styled HTML page for the web
 * view.
 */
package gais.a855solution.app.studentscore

import a855solution.gais.app.R

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.tuonbondol.networkutil.isNetworkConnected

import gais.a855solution.app.activity.BaseActivity
import gais.a855solution.app.model.respone.ScoreDetailResponse
import gais.a855solution.app.model.respone.ScoreListReportResponse
import gais.a855solution.app.utils.HtmlUtil
import gais.a855solution.app.utils.VideoEnabledWebView
import gais.a855solution.app.webservice.Webservice

import utils.webview.webviewlibrary.onSetUpWebView

class ReportScoreViewActivity : BaseActivity(), ScoreDetailnterface.childrenView {

    /**
     * Puts the layout's toolbar in place as the action bar and enables the up arrow. It hides the
     * built-in title, so mTitleBar shows only in the custom title TextView.
     */
    private fun onSetToolBar(mTitleBar: String) {
        setSupportActionBar(findViewById<Toolbar>(R.id.mGeneralToolBar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<TextView>(R.id.general_title_toolbar).text = mTitleBar
    }

    /**
     * The up arrow closes this screen and consumes the event; every other item falls through to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Set by setPresenter during onCreate and null until then.
     */
    private var mPresenter: ScoreDetailnterface.presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(school.gz.app.R.layout.activity_view_score)
        setPresenter(ScoreDetailPresenter(this))
    }


    override fun showProgressBar() {
        findViewById<ProgressBar>(R.id.pBLoading)?.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        findViewById<ProgressBar>(R.id.pBLoading)?.visibility = View.GONE
    }

    override fun responeSuccess(mScoreDetailResponse: ScoreDetailResponse?) {

        // Returns before touching the web view when the response's string form is empty.
        if (mScoreDetailResponse.toString().isEmpty()) return
        val mWebView = findViewById<VideoEnabledWebView>(R.id.web_view)
        // The web view is configured through onSetUpWebView before any content is loaded into it.
        mWebView.onSetUpWebView()
        val mContent = mScoreDetailResponse?.scoreReportDetail.toString()
        // The font size is passed as text and becomes the body's font-size in pixels, here 18px.
        val html = onRenderHtmlData(mContent, "18")
        // Loads the page as text/html in UTF-8, with Webservice.baseLiveUrl passed as the base
        // address.
        HtmlUtil.getInstance().onLoadHtmlDataToWebView(mWebView, Webservice.baseLiveUrl, html, "text/html", "UTF-8", "")

    }

    /**
     * A failure only hides the spinner; error is ignored and the web view keeps whatever it already
     * showed.
     */
    override fun errorResponse(error: Any?) {
        findViewById<ProgressBar>(R.id.pBLoading)?.visibility = View.GONE
    }

    /**
     * The launching intent must carry a ScoreReportList under "data" and a String under "upr", or
     * the casts throw. The report title goes to the toolbar, then upr and reportId go to
     * onGetScoreDetail as strings.
     */
    override fun setPresenter(mPresenter: ScoreDetailnterface.presenter?) {
        this.mPresenter = mPresenter
        val mData = intent?.getSerializableExtra("data") as ScoreListReportResponse.ScoreReportList
        val mUpr = intent?.getStringExtra("upr") as String
        onSetToolBar("${mData.title}")
        this.mPresenter?.onGetScoreDetail("$mUpr", "${mData.reportId}")
    }

    /**
     * Builds a complete HTML page: a style block that sets the line height to 170% and forces the
     * body font size, followed by myHtmlData as the body.
     */
    private fun onRenderHtmlData(myHtmlData: String, myFontSize: String): String {
        var html = ""
        val style = "<style>@font-face {\n" +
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
                "}" +
                "body {" +
                "line-height: 170%;" +
                "font-family: \"Arial,serif\" !important;" +
                "font-size: ${myFontSize}px !important;" +
                "}" +
                " img" +
                "{" +
                "width:100%;}" +
                "</style>"
        // The ad markup and the paragraph split below run only while a network connection is
        // present.
        if (isNetworkConnected(this@ReportScoreViewActivity)) {
            val adsHtml = StringBuilder()
                    .append("</p>")
                    .append("<div style='width:100%; border-style: solid;border-width: 0px; border-color:LightGrey ;'>")
                    .append("<div style='margin: 0 auto;display: table;padding:10px 0px;'>")
                    .append("<script src='https://www.googletagservices.com/tag/js/gpt.js'>" +
                            "googletag.pubads()." +
                            "definePassback('/YOUR_NETWORK_CODE/ARTICLE_DETAIL_ADS', [[300, 250], [320, 100], [320, 50]])." +
                            "display();" +
                            "</script>")
                    .append("</div>")
                    .append("</div>").toString()

            // Insert an ad block after the first paragraph and after every third one
            val array: Array<String> = myHtmlData.split("</p>".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Each split piece loses its closing </p>, and pieces followed by adsHtml get it back
            // because adsHtml starts with </p>. With four pieces, index 0 and index 3 are followed
            // by the ad block, and indexes 1 and 2 by a plain </p>.
            array.forEachIndexed { index, _ ->
                when (index) {
                    0 -> html += "${array[index]}$adsHtml"
                    else -> {
                        when (index % 3 == 0) {
                            true -> {
                                html = html + array[index] + adsHtml
                            }
                            else -> {
                                html = html +  array[index] + "</p>"
                            }
                        }
                    }
                }
            }

        }

        // The viewport fixes the page to the device width with the scale locked at 1.0, and the
        // style block comes right after the head.
        return "<!DOCTYPE html><html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, minimum-scale=1.0, maximum-scale=1.0\">" +
                "</head>" +
                "$style" +
                "<body>" +
                "$myHtmlData" +
                "</body>" +
                "</html>"
    }


}
