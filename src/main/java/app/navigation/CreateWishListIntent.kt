package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the user's wish list.
 */
fun interface CreateWishListIntent {
    fun create(context: Context): Intent
}
