package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the page of the event [eventId] of the category [categoryId]; the page reports the event's
 * new status as its result.
 */
interface CreateEventContentIntent {
    fun create(context: Context, eventId: Int, categoryId: Int): Intent
}
