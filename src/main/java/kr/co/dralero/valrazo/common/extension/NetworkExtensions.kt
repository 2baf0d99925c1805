/*
 * Tells whether the active network offers internet; isNetworkUnavailable is its negation.
 */
package kr.co.dralero.valrazo.common.extension

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** An active network that reaches the internet. */
fun Context.isNetworkConnected(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    // If there is no active network, or it is gone by this call, the capabilities are null and the
    // result is false.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    // INTERNET means the network claims internet access, not that it has been validated.
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

fun Context.isNetworkUnavailable(): Boolean = !isNetworkConnected()
