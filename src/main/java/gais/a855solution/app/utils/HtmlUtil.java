/*
 * Offers HTML helpers: turning markup into styled text, stripping tags with a regex, escaping text
 * through Commons Lang's escapeHtml4, and loading HTML into a WebView. The constants hold a mime
 * type and encoding that callers can pass to the WebView helper.
 */
package gais.a855solution.app.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.webkit.WebView;

import org.apache.commons.lang3.StringEscapeUtils;

public class HtmlUtil {

    public final static String htmlEncoding = "UTF-8";
    public final static String htmlMimeType = "text/html";

    private static HtmlUtil mHtmlUtilInstance;

    private HtmlUtil(){}

    public static synchronized HtmlUtil getInstance(){
        if (mHtmlUtilInstance == null){
            mHtmlUtilInstance = new HtmlUtil();
        }
        return mHtmlUtilInstance;
    }

    public Spanned textFromHtml(String content){
        Spanned getContentData = null;

        // API 24 and later need an explicit mode flag; older versions only have the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getContentData = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        } else {
            getContentData = Html.fromHtml(content);
        }

        return getContentData;
    }

    /**
     * The non-greedy pattern removes each "<...>" span separately, so "<b>Hi</b> x" becomes "Hi
     * x". Entities such as "&amp;" stay as they are, and a null content throws.
     */
    public String getPlainText(String content){
        System.out.println("HII : " + content.replaceAll("\\<.*?>",""));
        return content.replaceAll("\\<.*?>","");
    }

    public String escapeAllHtmlCharacter(String contentText){
        return StringEscapeUtils.escapeHtml4(contentText);
    }

    public void onLoadHtmlDataToWebView(WebView webView, String baseUrl, String data, String mimeType, String encoding, String historyUrl){
        webView.loadDataWithBaseURL(baseUrl,data,mimeType,encoding,historyUrl);
    }
}
