package intents

import android.content.Context
import android.content.Intent

/** Opens the page of the event [eventId], listed at [position]; [path] is the event's own path when it has one. */
interface CreateEventContentIntent {
    fun create(context: Context, eventId: Int, position: Int, path: String? = null): Intent
}
