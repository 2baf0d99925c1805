package navigation

import android.content.Context
import android.content.Intent

/** Opens the picker of the member's own (used) items. */
interface MyItemPickIntentFactory {
    fun create(context: Context): Intent
}
