package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the user's own vote questions.
 */
fun interface CreateVoteMyQuestionIntent {
    fun create(context: Context): Intent
}
