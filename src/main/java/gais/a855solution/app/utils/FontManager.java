package gais.a855solution.app.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.EnumMap;
import java.util.Map;

/**
 * Singleton that sets the app's bundled fonts (from assets) on text views. Each font is loaded
 * once and then reused.
 */
public class FontManager {
    public enum FontType {
        FONT_AWESOME("fonts/fontawesome-webfont.ttf");

        private final String assetPath;

        FontType(String assetPath) {
            this.assetPath = assetPath;
        }
    }

    private static FontManager mFontManager;
    private final Map<FontType, Typeface> mTypefaces = new EnumMap<>(FontType.class);

    private FontManager() {
    }

    public static synchronized FontManager getConstant() {
        if (mFontManager == null) {
            mFontManager = new FontManager();
        }
        return mFontManager;
    }

    /**
     * A null view is skipped, so callers may pass the result of a look-up that found nothing.
     */
    public void setCustomFont(Context context, TextView textView, FontType fontType) {
        if (textView == null) {
            return;
        }
        Typeface typeface = mTypefaces.get(fontType);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), fontType.assetPath);
            mTypefaces.put(fontType, typeface);
        }
        textView.setTypeface(typeface);
    }
}
