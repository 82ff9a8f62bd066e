/*
 * Declares the one callback a model uses to report an error object.
 */
package gais.a855solution.app;

public interface BaseModel {

    void responseError(Object object);

}
