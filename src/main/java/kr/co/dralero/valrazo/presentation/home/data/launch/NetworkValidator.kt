package kr.co.dralero.valrazo.presentation.home.data.launch

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkValidator(
    private val context: Context
) {
    class NetworkException : Exception("Network not connected")

    /**
     * Throws NetworkException when there is no active network that offers internet access.
     */
    suspend fun validateNetwork() {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true) {
            throw NetworkException()
        }
    }
}
