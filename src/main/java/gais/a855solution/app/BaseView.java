/*
 * Lets a view be handed its presenter, whose type is given by the parameter T.
 */
package gais.a855solution.app;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
