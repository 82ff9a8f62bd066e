/*
 * Broadcast receiver that, on each broadcast it receives, scans every network that
 * ConnectivityManager reports. It sets the static isConnected flag to true if any network is
 * CONNECTED and to false otherwise. Other code can read that flag directly; it starts as true
 * until the first broadcast.
 */
package gais.a855solution.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkBroadcast extends BroadcastReceiver {

    private final static String LOG_TAG = "CheckNetworkStatus";
    public static boolean isConnected = true;
    private NetworkBroadcast receiver;

    public NetworkBroadcast() {
    }

    public NetworkBroadcast(NetworkBroadcast receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("abc","Receieved notification about network status");
        isNetworkAvailable(context);
    }

    /**
     * Logs "connected" only on a change from false to true. The "not connected" message is logged
     * on every broadcast that finds no connected network, including when the manager or its list
     * is null.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        if (!isConnected){
                            Log.v(LOG_TAG, "Now you are connected to Internet!");
                            isConnected = true;
                        }
                        return true;
                    }
                }
            }
        }
        Log.v(LOG_TAG, "You are not connected to Internet!");
        isConnected = false;
        return false;
    }
}
