package app.navigation

import android.content.Context
import android.content.Intent

/** Opens the event [eventId] (called as a function). */
fun interface CreateEventIntent {
    operator fun invoke(context: Context, eventId: Int): Intent
}
