/*
 * Declares presenter actions for the login screen: clear, login, progress visibility.
 */
package gais.a855solution.app.login.presenter;

public interface ILoginPresenter {
    void clear();
    void doLogin(String mFamilyCard, String mPassword, String androidId, String deviceInfo);
    void setProgressBarVisiblity(int visibility);
}
