package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the event [eventId], at the comment [commentId] when one is given.
 */
interface CreateEventDetailIntent {
    fun create(context: Context, eventId: Int, commentId: Int? = null): Intent
}
