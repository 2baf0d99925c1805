package navigation

import android.content.Context
import android.content.Intent

/** Opens the first step of leaving: the reason. */
interface WithdrawalReasonIntentFactory {
    fun create(context: Context): Intent
}
