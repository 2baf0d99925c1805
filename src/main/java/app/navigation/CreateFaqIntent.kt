package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the frequently asked questions.
 */
fun interface CreateFaqIntent {
    fun create(context: Context): Intent
}
