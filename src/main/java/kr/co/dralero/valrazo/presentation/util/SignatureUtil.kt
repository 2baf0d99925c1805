/*
 * Compares the app's signing certificate with an expected value from a native library.
 * verifySignature takes the first signer certificate from PackageManager, hashes it with SHA-256,
 * encodes the hash as Base64 with no line breaks and compares the result with the native string.
 */
package kr.co.dralero.valrazo.presentation.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import java.security.MessageDigest

abstract class SignatureUtil {
    companion object {
        /**
         * Runs once when the companion is first used, so the library is loaded before
         * getExpectedSignature is called.
         */
        init {
            System.loadLibrary("native-lib")
        }

        @JvmStatic
        external fun getExpectedSignature(): String

        fun getSignature(): String = getExpectedSignature()

        fun verifySignature(context: Context): Boolean {
            val packageName = context.packageName
            val messageDigest = MessageDigest.getInstance("SHA-256")
            val actualSignature: String =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From API 28 the certificate comes from signingInfo, and only the first entry
                    // of apkContentsSigners is compared.
                    val signatures =
                        context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).run {
                            signingInfo
                        }?.apkContentsSigners ?: return true

                    Base64.encodeToString(messageDigest.digest(signatures[0].toByteArray()), Base64.NO_WRAP)
                } else {
                    val signature =
                        context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures?.get(0)?.toByteArray()
                            ?: return true

                    Base64.encodeToString(messageDigest.digest(signature), Base64.NO_WRAP)
                }
            return getSignature() == actualSignature
        }
    }
}
