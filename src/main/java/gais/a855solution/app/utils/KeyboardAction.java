/*
 * Hides the soft keyboard for an Activity's window; the instance comes from a lazily created
 * shared object.
 */
package gais.a855solution.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyboardAction {
    private Context mContext;
    private static KeyboardAction mKeyboardAction;
    private Activity mActivity;

    /**
     * Casts the Context to Activity, so a non-Activity Context throws ClassCastException here.
     */
    public KeyboardAction(Context mContext) {
        this.mContext = mContext;
        this.mActivity = (Activity) mContext;
    }

    public static synchronized KeyboardAction getInstance(Context context) {
        if (mKeyboardAction == null) {
            mKeyboardAction = new KeyboardAction(context);
        }
        return mKeyboardAction;
    }


    /**
     * Uses the Activity passed in, not the stored one. HIDE_NOT_ALWAYS leaves the keyboard open if
     * it was shown with SHOW_FORCED.
     */
    public void hideSoftKeyboard(Activity context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }


}
