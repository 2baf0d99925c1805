package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the form that sends a question to the customer centre.
 */
fun interface CreateQuestionIntent {
    fun create(context: Context): Intent
}
