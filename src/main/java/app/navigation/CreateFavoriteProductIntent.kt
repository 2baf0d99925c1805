package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the user's favourite products.
 */
fun interface CreateFavoriteProductIntent {
    fun create(context: Context): Intent
}
