package kr.co.dralero.valrazo.presentation.home.data.launch

import android.content.Context
import kr.co.dralero.valrazo.common.extension.isNetworkConnected

class NetworkValidator(
    private val context: Context
) {
    class NetworkException : Exception("Network not connected")

    /**
     * Throws NetworkException when there is no active network that offers internet access.
     */
    suspend fun validateNetwork() {
        if (!context.isNetworkConnected()) {
            throw NetworkException()
        }
    }
}
