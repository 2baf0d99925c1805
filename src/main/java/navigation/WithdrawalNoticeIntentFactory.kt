package navigation

import android.content.Context
import android.content.Intent

/** Opens the notice before leaving, with the chosen reason ([extra]). */
interface WithdrawalNoticeIntentFactory {
    fun create(context: Context, extra: String?): Intent
}
