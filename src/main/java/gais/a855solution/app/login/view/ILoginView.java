package gais.a855solution.app.login.view;

import gais.a855solution.app.login.model.LoginResModel;

/**
 * Interface SignIn
 *
 * Callbacks that deliver the sign in result back to the view.
 *
 */
public interface ILoginView {

    /***
     * This method is to process the apiResponse
     * @param status return boolean value
     * @param apiResponseCode return response code int value
     * @param loginResModel the login data object returned by the api
     * @param message  the server's message for the view
     **/

    void onLoginResult(Boolean status, int apiResponseCode, LoginResModel loginResModel, String message);

    /***
     * Set the visibility of the progress bar
     * @param visibility the visibility to give the progress bar
     */
    void onSetProgressBarVisibility(int visibility);

    /**
     * Clearing the error message on the text inputs in sign in activity
     */
    void onClearText();
}
