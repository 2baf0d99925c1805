package navigation

import android.content.Context
import android.content.Intent

/** Opens the last step of leaving (what the member keeps or loses), with the chosen reason ([extra]). */
interface WithdrawalDefenseIntentFactory {
    fun create(context: Context, extra: String?): Intent
}
