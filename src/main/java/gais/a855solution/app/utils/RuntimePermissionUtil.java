/*
 * Static wrappers around ActivityCompat that request one or several permissions, check a single
 * permission, and pass a results array to an RPResultListener.
 */
package gais.a855solution.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class RuntimePermissionUtil {
    private RuntimePermissionUtil() {
    }

    /**
     * Calls the listener once per result, in array order. For two permissions with one granted and
     * one denied, onPermissionGranted runs and then onPermissionDenied. An empty array, as when
     * the request is cancelled, triggers nothing.
     */
    public static void onRequestPermissionsResult(int[] grantResults, RPResultListener listener) {
        if (grantResults.length > 0 ) {
            for (int result: grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    listener.onPermissionGranted();
                } else {
                    listener.onPermissionDenied();
                }
            }
        }
    }

    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static boolean checkPermissonGranted(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
