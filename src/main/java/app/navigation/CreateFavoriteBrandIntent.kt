package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the user's favourite brands; [fromSearch] tells that it was opened from the search.
 */
interface CreateFavoriteBrandIntent {
    fun create(context: Context, fromSearch: Boolean = false): Intent
}
