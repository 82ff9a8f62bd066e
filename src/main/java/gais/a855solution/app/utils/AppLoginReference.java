/*
 * Keeps login-related values (a device id, a QR string, a boolean status flag, and a family id,
 * name and profile) in the preferences file named by Config.SHARED_PREF. Callers get a single
 * shared instance through getConstant. Only the first call's Context opens the preferences and
 * editor; later calls just overwrite the static context field. Each setter writes through the one
 * shared editor and applies asynchronously, and each getter reads the same key back, defaulting to
 * "" or false. onClear removes every key in that file, not only these, and commits synchronously.
 */
package gais.a855solution.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppLoginReference {
    private static AppLoginReference mAppShareConstant;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private static Context mContext;
    private String KEY_FIREBADE_DEVICE_ID = "firebaseDeviceId";
    private String KEY_QR = "QRCODE";
    private String KEY_STATUSE = "status";
    private String KEY_FAMILYID = "KEY_FAMILYID";
    private String KEY_FAMILY_NAME = "KEY_FAMILY_NAME";
    private String KEY_FAMILY_PROFILE = "KEY_FAMILY_PROFILE";
    boolean statusLog = true;

    private AppLoginReference(Context mContext)
    {
        AppLoginReference.mContext = mContext;
        mSharedPreferences = mContext.getSharedPreferences(Config.SHARED_PREF, Context.MODE_PRIVATE);
        this.mEditor = mSharedPreferences.edit();
    }
    /**
     * Creates the instance on the first call only. A later call with a different Context still
     * returns the object bound to the preferences opened by the first one.
     */
    public static synchronized AppLoginReference getConstant(Context mContext)
    {
        AppLoginReference.mContext = mContext;
        if (mAppShareConstant == null)
        {
            mAppShareConstant = new AppLoginReference(mContext);
        }
        return mAppShareConstant;
    }
    public void onSaveFireBaseDeviceID(String id)
    {
        mEditor.putString(KEY_FIREBADE_DEVICE_ID,id);
        mEditor.apply();
    }
    public String onGetDeviceID(){
        return mSharedPreferences.getString(KEY_FIREBADE_DEVICE_ID,"");
    }

    /**
     * Stores the flag under the same "status" key that isLoginOut reads, so isLoginOut returns
     * whatever was last passed here, or false if nothing was ever saved.
     */
    public void isLogin(boolean value){
        mEditor.putBoolean(KEY_STATUSE,value);
        mEditor.apply();
    }
    public void saveFamilId(String familyId) {
        mEditor.putString(KEY_FAMILYID,familyId);
        mEditor.apply();
    }
    public String onGetFamilyId(){
        return mSharedPreferences.getString(KEY_FAMILYID,"");
    }
    public boolean isLoginOut(){
        return  mSharedPreferences.getBoolean(KEY_STATUSE,false);
    }
    public void onSaveQR(String qrCode) {
        mEditor.putString(KEY_QR,qrCode);
        mEditor.apply();
    }
    public String onGetQRCode(){
        return mSharedPreferences.getString(KEY_QR,"");
    }
    /**
     * commit blocks until the cleared file is written, so a read made right after this returns the
     * defaults ("" or false).
     */
    public void onClear()
    {
        mEditor.clear();
        mEditor.commit();
    }
    public void saveFamilyName(String familyName)
    {
        mEditor.putString(KEY_FAMILY_NAME,familyName);
        mEditor.apply();
    }
    public String getFamilyName(){
        return mSharedPreferences.getString(KEY_FAMILY_NAME,"");
    }
    public void saveFamilyProfile(String familyProfile)
    {
        mEditor.putString(KEY_FAMILY_PROFILE,familyProfile);
        mEditor.apply();
    }
    public String getFamilyProfile(){
        return mSharedPreferences.getString(KEY_FAMILY_PROFILE,"");
    }

}
