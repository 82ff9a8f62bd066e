/*
 * Runs the login screen. An already logged-in user goes straight to DashbardActivity; otherwise
 * the family card and password are read, checked for emptiness and passed with the device's
 * ANDROID_ID and device info to LoginPresenterCompl. The presenter calls back onLoginResult, which
 * on success stores the family details in AppLoginReference, updates the push tag and repeats the
 * login check to move to the dashboard. The loading overlay is shown before the request and hidden
 * when a result or an exception arrives. An eye icon toggles the password between masked and plain
 * text.
 */
package gais.a855solution.app.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.onesignal.OneSignal;

import gais.a855solution.app.activity.BaseActivity;
import gais.a855solution.app.activity.DashbardActivity;
import gais.a855solution.app.login.model.LoginResModel;
import gais.a855solution.app.login.presenter.LoginPresenterCompl;
import gais.a855solution.app.login.view.ILoginView;
import gais.a855solution.app.utils.AppLoginReference;
import gais.a855solution.app.utils.DialogManager;
import gais.a855solution.app.utils.FontManager;
import gais.a855solution.app.utils.KeyboardAction;
import gais.a855solution.app.utils.RuntimePermissionUtil;

import school.gz.app.R;

/**
 * class LoginActivity
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,ILoginView{

    /**
     * Asked for at start-up with request code 100, and only when READ_PHONE_STATE is not yet
     * granted.
     */
    private static final String[] requestBasicPermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
    };

    private Context mContext;

    private TextView mEyesTextView;

    private Button mButtonLogin;

    private LinearLayout mViewProgressBarRelatives;

    private EditText  mFamilyCard , mPasswordEditext;

    private String mGetFamilyCard,mGetPassword;

    /**
     * True while the password is masked; inShowPasword flips it on each call and onStop resets it
     * to false.
     */
    boolean mPasswordWatcher = false;

    private LoginPresenterCompl loginPresenter;

    private Boolean isConnected;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;

        setContentView(R.layout.login_activity);

        if(!RuntimePermissionUtil.checkPermissonGranted(this, Manifest.permission.READ_PHONE_STATE)) {
            RuntimePermissionUtil.requestPermission(this,requestBasicPermissions,100);
        }
        // When the user is already logged in this starts the dashboard and calls finish, but the
        // rest of onCreate still runs and builds the views.
        onCheckUserLog();
        // Push subscription is turned off here; within this class it is turned on only in
        // onCheckUserLog, when the dashboard is opened.
        OneSignal.setSubscription(false);

        /* View init */
        initLoading();
        // Must come before inShowPasword and the click listeners below: initLoading assigns
        // mEyesTextView and initViewLogin assigns mPasswordEditext, both of which those steps use.
        initViewLogin();
        mButtonLogin = findViewById(R.id.btn_login);

        /* Event onClick*/
        mButtonLogin.setOnClickListener(this);
        mEyesTextView.setOnClickListener(this);

        /* Enable and disable on eye*/
        inShowPasword();

        /* init constractor method */
        loginPresenter = new LoginPresenterCompl(this);
        // Goes through the presenter, which calls back onSetProgressBarVisibility, so the overlay
        // starts INVISIBLE, still taking layout space, unlike the GONE used by isHideLoading.
        loginPresenter.setProgressBarVisiblity(View.INVISIBLE);
    }

    private void initViewLogin() {
        mFamilyCard      = findViewById(R.id.familyCard);
        mPasswordEditext = findViewById(R.id.password);
    }

    private void initLoading() {
        /* Screen loading*/
        mEyesTextView = findViewById(R.id.mWatcherPassword);
        FontManager.getConstant().setCustomFont(this,mEyesTextView, FontManager.FontType.FONT_AWESOME);
        mViewProgressBarRelatives = findViewById(R.id.mViewProgressBarRelative);
    }

    /* Hides the loading view */
    private void isHideLoading(){
        mViewProgressBarRelatives.setVisibility(View.GONE);
    }

    /* Shows the loading view */
    private void isLoading(){
        mViewProgressBarRelatives.setVisibility(View.VISIBLE);
    }

    /* Toggles between showing and hiding the password */
    private void inShowPasword(){
        // Worked through: mPasswordWatcher starts false, so the call in onCreate takes the else
        // branch, masks the password and sets the flag true; the first eye click then shows plain
        // text and sets it false.
        if(mPasswordWatcher){
            mEyesTextView.setText(getResources().getString(R.string.eyes_show_password));
            mPasswordEditext.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPasswordWatcher = false;
        }else {
            mEyesTextView.setText(getResources().getString(R.string.eyes_hide_password));
            mPasswordEditext.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPasswordWatcher = true;
        }
        // Puts the cursor after the last character once the transformation has changed; skipped
        // when the field is empty.
        if(!this.mPasswordEditext.getText().toString().isEmpty()){
            mPasswordEditext.setSelection(mPasswordEditext.getText().length());
        }
        FontManager.getConstant().setCustomFont(this,mEyesTextView, FontManager.FontType.FONT_AWESOME);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_login:
                onSigin();
                break;
            case R.id.mWatcherPassword:
                inShowPasword();
                break;
        }
    }

    /* Validates the input and sends the login request */
    protected void onSigin(){
        // Looks both fields up again so the values are read from the current views.
        initViewLogin();
        mGetFamilyCard = mFamilyCard.getText().toString();
        mGetPassword = mPasswordEditext.getText().toString();

        // Both-empty is tested first so a user who typed nothing gets one combined message; for
        // example card "" with password "x" falls through to the second branch.
        if (mGetFamilyCard.isEmpty() && mGetPassword.isEmpty()) {
            DialogManager.getConstant(this).onLoginAlertDialog(this,"Family card and password is empty.");
        } else if (mGetFamilyCard.isEmpty()) {
            DialogManager.getConstant(this).onLoginAlertDialog(this,"Family card is empty.");
        } else if (mGetPassword.isEmpty()) {
            DialogManager.getConstant(this).onLoginAlertDialog(this,"Password card is empty.");
        } else {
            KeyboardAction.getInstance(this).hideSoftKeyboard(this);

            // The overlay stays up until onLoginResult hides it, because doLogin only starts an
            // asynchronous request and returns.
            isLoading();
            try {
                String androidID = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
                loginPresenter.doLogin(mGetFamilyCard, mGetPassword, androidID, getDeviceInfo(this,this));
            } catch (Exception e){
                e.printStackTrace();
                isHideLoading();
            }
        }
    }

    /**
     * Called from the presenter's clear() and empties both input fields.
     */
    @Override
    public void onClearText() {
        mFamilyCard.setText("");
        mPasswordEditext.setText("");
    }

    /* Saves the login data on success, otherwise shows the message */
    @Override
    public void onLoginResult(Boolean result, int code, LoginResModel loginResModel,String msg) {
        isHideLoading();
        // The branch follows code, not result: the presenter passes the server status here and 0
        // when the body is missing or the request fails, so those cases always reach the else
        // branch.
        if(code > 0){
            LoginResModel.Row row = loginResModel.getRow();

            /* Set status login */
            AppLoginReference.getConstant(this).isLogin(true);

            /* Set QR FamilyCode */
            AppLoginReference.getConstant(this).onSaveQR(row.getFamilyid());

            /* Save Family Name */
            AppLoginReference.getConstant(this).saveFamilyName(row.getFatherName());
            // The profile image comes from the top-level img field of the reply, not from Row.
            AppLoginReference.getConstant(this).saveFamilyProfile(loginResModel.getImg());
            /* Save Family ID */
            AppLoginReference.getConstant(this).saveFamilId(row.getFamilyid());

            /* Update push notification tag */
            OneSignalUpdateTag(row.getFamilyid());
            /* Go to the dashboard */
            onCheckUserLog();

        }else {
            /* Set status login */
            AppLoginReference.getConstant(this).isLogin(false);
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSetProgressBarVisibility(int visibility) {
        mViewProgressBarRelatives.setVisibility(visibility);
    }

    /**
     * Reads ANDROID_ID through the application context; onSigin reads the same setting directly
     * instead of calling this method.
     */
    public String onGetAndroidID(){
        return Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /* Opens the dashboard if the user is already logged in */
    public void onCheckUserLog(){
        // Opens the dashboard when AppLoginReference's isLoginOut() reports true; otherwise
        // nothing happens and the login form stays.
        if(AppLoginReference.getConstant(this).isLoginOut()){
            OneSignal.setSubscription(true);
            startActivity(new Intent(LoginActivity.this,DashbardActivity.class));
            // finish removes the login screen from the back stack, so Back from the dashboard does
            // not return to it.
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets the toggle flag, so the next inShowPasword call takes the masking branch whatever
        // the field currently shows.
        mPasswordWatcher = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
