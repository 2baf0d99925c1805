package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the user's points.
 */
fun interface CreatePointListIntent {
    fun create(context: Context): Intent
}
