/*
 * Converts between five entities (&apos;, &lt;, &gt;, &quot;, &amp;) and their characters, through
 * one shared instance. Each method fills the instance's list field with key/value pairs and then
 * makes one literal replace pass per pair over the whole string, in list order. Because of that
 * ordering, escaping and then unescaping returns the original text: "a<b & c" becomes "a&lt;b
 * &amp; c" and then "a<b & c" again. A null input throws on the first replace.
 */
package gais.a855solution.app.utils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    private static StringUtils mStringUtilsInstance;

    private List<EscapeStringCharacterModel> mEscapeStringCharacterModelList;

    private StringUtils() {
    }


    public static synchronized StringUtils getmStringUtilsInstance() {
        if (mStringUtilsInstance == null) {
            mStringUtilsInstance = new StringUtils();
        }
        return mStringUtilsInstance;
    }

    /**
     * Replaces entities with characters in list order. "&amp;" must come last, so "&amp;lt;" turns
     * into "&lt;" and is not decoded twice. The list is rebuilt on every call.
     */
    public String convertFromStringToSpecialCharacter(String convertString) {
        String changeString = convertString;
        mEscapeStringCharacterModelList = new ArrayList<>();

        EscapeStringCharacterModel model1 = new EscapeStringCharacterModel();
        model1.seteKey("&apos;");
        model1.seteValue("\'");
        mEscapeStringCharacterModelList.add(model1);

        EscapeStringCharacterModel model2 = new EscapeStringCharacterModel();
        model2.seteKey("&lt;");
        model2.seteValue("<");
        mEscapeStringCharacterModelList.add(model2);

        EscapeStringCharacterModel model3 = new EscapeStringCharacterModel();
        model3.seteKey("&gt;");
        model3.seteValue(">");
        mEscapeStringCharacterModelList.add(model3);

        EscapeStringCharacterModel model4 = new EscapeStringCharacterModel();
        model4.seteKey("&quot;");
        model4.seteValue("\"");
        mEscapeStringCharacterModelList.add(model4);

        EscapeStringCharacterModel model5 = new EscapeStringCharacterModel();
        model5.seteKey("&amp;");
        model5.seteValue("&");
        mEscapeStringCharacterModelList.add(model5);

        // Each replace is literal, not a regex, and swaps every occurrence. For example,
        // "&quot;hi&quot; &amp; bye" ends as "\"hi\" & bye".
        for (int i = 0; i < mEscapeStringCharacterModelList.size(); i++) {
            changeString = changeString.replace(mEscapeStringCharacterModelList.get(i).geteKey()
                    , mEscapeStringCharacterModelList.get(i).geteValue());
        }
        return changeString;
    }

    /**
     * Replaces characters with entities in the same order. "&" must come first; otherwise the "&"
     * inside "&lt;" and the others would be escaped again. For example, "a<b" becomes "a&lt;b".
     * Reordering the list breaks this.
     */
    public String convertFromSpecialCharacterToString(String convertString) {
        String changeString = convertString;

        mEscapeStringCharacterModelList = new ArrayList<>();
        EscapeStringCharacterModel model1 = new EscapeStringCharacterModel();
        model1.seteKey("&amp;");
        model1.seteValue("&");
        mEscapeStringCharacterModelList.add(model1);

        EscapeStringCharacterModel model2 = new EscapeStringCharacterModel();
        model2.seteKey("&lt;");
        model2.seteValue("<");
        mEscapeStringCharacterModelList.add(model2);

        EscapeStringCharacterModel model3 = new EscapeStringCharacterModel();
        model3.seteKey("&gt;");
        model3.seteValue(">");
        mEscapeStringCharacterModelList.add(model3);

        EscapeStringCharacterModel model4 = new EscapeStringCharacterModel();
        model4.seteKey("&quot;");
        model4.seteValue("\"");
        mEscapeStringCharacterModelList.add(model4);

        EscapeStringCharacterModel model5 = new EscapeStringCharacterModel();
        model5.seteKey("&apos;");
        model5.seteValue("\'");
        mEscapeStringCharacterModelList.add(model5);

        int size = mEscapeStringCharacterModelList.size();

        // Tracing "\"x\" & y": the "&" pass gives "\"x\" &amp; y", and the quote pass then gives
        // "&quot;x&quot; &amp; y". A single quote, handled last, becomes "&apos;", as in "it's"
        // becoming "it&apos;s".
        for (int i = 0; i < size; i++) {
            changeString = changeString.replace(mEscapeStringCharacterModelList.get(i).geteValue()
                    , mEscapeStringCharacterModelList.get(i).geteKey());
        }
        return changeString;
    }
}
