/*
 * Callbacks that RuntimePermissionUtil calls once for each permission result.
 */
package gais.a855solution.app.utils;

public interface RPResultListener {
    public void onPermissionGranted();

    public void onPermissionDenied();
}
