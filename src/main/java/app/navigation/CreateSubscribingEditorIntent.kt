package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the editors the user subscribes to.
 */
fun interface CreateSubscribingEditorIntent {
    fun create(context: Context): Intent
}
