package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the history of the events the user applied to, on the winners' tab when [selectWinTab] is set.
 */
interface CreateEventApplyHistoryIntent {
    fun create(context: Context, selectWinTab: Boolean = false): Intent
}
