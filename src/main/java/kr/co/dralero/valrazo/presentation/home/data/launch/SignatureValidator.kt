/*
 * Checks the app signature only when the remote config flag enables it and throws
 * NotValidSignatureException when SignatureUtil rejects it. With the flag off, it returns without
 * checking.
 */
package kr.co.dralero.valrazo.presentation.home.data.launch

import android.content.Context
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import kr.co.dralero.valrazo.presentation.util.SignatureUtil

class SignatureValidator(
    private val context: Context
) {
    class NotValidSignatureException : Exception("Signature Invalid")
    
    suspend fun verifySignature() {
        if (!RemoteConfigManager.isFeatSignatureValidator())
            return
            
        if (!SignatureUtil.verifySignature(context)) {
            throw NotValidSignatureException()
        }
    }
}
