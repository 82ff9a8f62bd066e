/*
 * Sends the login request through Retrofit and turns the reply into one onLoginResult call on the
 * view. doLogin builds a Login service from RestApiClient and enqueues the call. A body with
 * status 1 counts as success and any other status as failure. A missing body or a network failure
 * is reported with code 0 and an empty message. clear and setProgressBarVisiblity only forward to
 * the view.
 */
package gais.a855solution.app.login.presenter;

import android.os.Handler;
import android.util.Log;

import gais.a855solution.app.login.model.IUser;
import gais.a855solution.app.login.model.LoginResModel;
import gais.a855solution.app.login.view.ILoginView;
import gais.a855solution.app.service.Login;
import gais.a855solution.app.service.RestApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenterCompl implements  ILoginPresenter{
    ILoginView iLoginView;
    IUser user;
    Handler handler;
    /**
     * Overwritten on every response that has a body, so its starting value of true is never passed
     * to the view.
     */
    Boolean isLoginSuccess = true;
    /**
     * Holds the body of the most recent response, or null if there has been none or it had no
     * body; onFailure hands this value on.
     */
    LoginResModel mDataUser = null;

    /* retrofit */
    Login apiInterface;

    public LoginPresenterCompl(ILoginView iLoginView){
        this.iLoginView = iLoginView;

    }

    @Override
    public void clear() {
        iLoginView.onClearText();

    }
    @Override
    public void doLogin(String mFamilyCard, String mPassword, String androidId, String deviceInfo) {
        initUser(mFamilyCard,mPassword,androidId,deviceInfo);

    }

    @Override
    public void setProgressBarVisiblity(int visibility) {
        iLoginView.onSetProgressBarVisibility(visibility);
    }

    private void initUser(String mFamilyCard, String mPassword, String androidId, String deviceInfo){
        // A new service instance is created for every login attempt.
        apiInterface = RestApiClient.getClient().create(Login.class);
        Call<LoginResModel> call = apiInterface.LoginAccount(mFamilyCard, mPassword,androidId,deviceInfo);
        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread, so they can update the view.
        call.enqueue(new Callback<LoginResModel>() {
            @Override
            public void onResponse(Call<LoginResModel> call, Response<LoginResModel> response) {
                try {
                    mDataUser = response.body();
                    if(mDataUser != null && !mDataUser.toString().isEmpty()){
                        int status = mDataUser.getStatus();
                        if(status != 1){
                            isLoginSuccess = false;
                        } else {
                            isLoginSuccess = true;
                        }
                        iLoginView.onLoginResult(isLoginSuccess, status,mDataUser,mDataUser.getSmg());
                    } else {
                        // An error status has no body; it is reported as a failure like onFailure.
                        iLoginView.onLoginResult(false,0,mDataUser,"");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                Log.i("DDD:"  , t.toString() + "");
                iLoginView.onLoginResult(false,0,mDataUser,"");
            }
        });
    }

}
