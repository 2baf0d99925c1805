package navigation

import android.content.Context
import android.content.Intent

/** Opens the member's pigment reviews (the pigment review's complete page closes to it). */
fun interface CreatePigmentHistoryIntent {
    fun create(context: Context): Intent
}
