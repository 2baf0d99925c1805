package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the user's scraps.
 */
fun interface CreateScrapIntent {
    fun create(context: Context): Intent
}
