package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the community board list, with its write form open when [openWriteForm] is set.
 */
interface CreateCommunityBoardListIntent {
    fun create(context: Context, openWriteForm: Boolean = false): Intent
}
