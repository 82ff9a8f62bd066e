/*
 * Keeps one running integer in its own preferences file, reached through a lazily created shared
 * instance. onSaveNotification adds to the stored value, which counts as 0 when absent.
 * onClearNotificationKey resets that key to 0, while onClearNotification wipes the whole file
 * synchronously.
 */
package gais.a855solution.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSharedpreferences {
    private static AppSharedpreferences mAppShareConstant;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private static Context mContext;

    private static final String APP_SHARED_PREFS = "westland_app";
    private String KEY_NOTIFICATION_ID = "notificationID";

    private AppSharedpreferences(Context mContext) {
        AppSharedpreferences.mContext = mContext;
        this.mSharedPreferences = mContext.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
        this.mEditor = mSharedPreferences.edit();
    }

    public static synchronized AppSharedpreferences getConstant(Context mContext) {
        AppSharedpreferences.mContext = mContext;
        if (mAppShareConstant == null) {
            mAppShareConstant = new AppSharedpreferences(mContext);
        }
        return mAppShareConstant;
    }

    /**
     * Adds to the stored value instead of replacing it: with 3 stored and id 2, the key becomes 5.
     */
    public void onSaveNotification(int id) {
        int newNotificationID = onGetNotification() + id;
        mEditor.putInt(KEY_NOTIFICATION_ID, newNotificationID);
        mEditor.apply();
    }

    public int onGetNotification() {
        return mSharedPreferences.getInt(KEY_NOTIFICATION_ID, 0);
    }

    public void onClearNotification() {
        mEditor.clear();
        mEditor.commit();
    }

    public void onClearNotificationKey() {
        mEditor.putInt(KEY_NOTIFICATION_ID, 0);
        mEditor.apply();
    }
}
