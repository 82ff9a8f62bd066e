/*
 * Marker interface with no methods, extended by presenter interfaces such as the change-password
 * presenter.
 */
package gais.a855solution.app;

public interface BasePresenter {
}
