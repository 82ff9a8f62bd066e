/*
 * Declares credential getters and an int-returning check of credentials plus device identifiers.
 */
package gais.a855solution.app.login.model;

public interface IUser {
    String getCardID();
    String getPasswd();
    int checkUserValidity(String userName, String pass, String androidId, String deviceInfo);
}
