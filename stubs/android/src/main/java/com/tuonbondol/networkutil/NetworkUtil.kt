// Stand-in for the library networkutil (com.tuonbondol.networkutil), which is not served here;
// only the members this app calls.
package com.tuonbondol.networkutil

import android.content.Context
import android.net.ConnectivityManager

/** True when the active network is connected. */
@Suppress("DEPRECATION")
fun isNetworkConnected(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}
