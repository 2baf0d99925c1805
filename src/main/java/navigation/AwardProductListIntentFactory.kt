package navigation

import android.content.Context
import android.content.Intent

/** Opens the products of an award. */
fun interface AwardProductListIntentFactory {
    operator fun invoke(context: Context, awardId: Int, title: String?): Intent
}
