package navigation

import android.content.Context
import android.content.Intent

/** Opens the pigment review [value]. */
fun interface CreatePigmentReviewDetailIntent {
    fun create(context: Context, value: Int): Intent
}
