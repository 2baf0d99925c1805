package kr.co.dralero.valrazo.presentation.authentication

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class AuthenticationResultContract(
    private val result: AuthenticationResultCallback
) : ActivityResultContract<String?, Unit>() {

    override fun createIntent(context: Context, input: String?): Intent {
        // parseResult receives no input, so the email goes with the screen and comes back in its
        // result, which a contract built again for a recreated caller still reads.
        return AuthenticationWebActivity.IntentFactory().create(context).putExtra("EXTRA_USER_EMAIL", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        val email = intent?.getStringExtra("EXTRA_USER_EMAIL")
        val userPhone = intent?.getStringExtra("EXTRA_USER_PHONE_NUMBER")
        // Int.MIN_VALUE marks a missing extra
        val requestIdentityVerification = intent?.getIntExtra(
            "EXTRA_USER_IDENTITY_VERIFICATION_REQUEST",
            Int.MIN_VALUE
        )?.takeIf { it != Int.MIN_VALUE }

        // Result codes other than 100, 101 and 102, such as a plain back-out, trigger no callback.
        when (resultCode) {
            100 -> result.onSuccess(
                email,
                userPhone,
                requestIdentityVerification
            )

            101 -> result.onRetry(email)

            102 -> result.onCancel()
        }
    }
}
