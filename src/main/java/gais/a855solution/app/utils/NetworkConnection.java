/*
 * Answers on demand whether any network reported by ConnectivityManager is CONNECTED, without
 * keeping any state between calls.
 */
package gais.a855solution.app.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnection {

    private Context mContext;
    private Activity mActivity;
    private static NetworkConnection mNetworkConnection;

    /**
     * Casts the Context to Activity, so a non-Activity Context fails here even though the check
     * below never uses mActivity.
     */
    public NetworkConnection(Context mContext) {
        this.mContext = mContext;
        this.mActivity = (Activity) mContext;
    }

    /**
     * Only the first call's Context is stored; isNetworkAvailable uses its own parameter instead.
     */
    public static synchronized NetworkConnection getInstance(Context context) {
        if (mNetworkConnection == null) {
            mNetworkConnection = new NetworkConnection(context);
        }
        return mNetworkConnection;
    }

    /**
     * Returns true at the first CONNECTED entry, and false when the manager or list is null or no
     * entry is connected.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
