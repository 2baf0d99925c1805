package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the picker of the user's own items.
 */
fun interface CreateMyItemPickIntent {
    fun create(context: Context): Intent
}
