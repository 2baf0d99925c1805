package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the user's favourite ingredients.
 */
fun interface CreateFavoriteIngredientIntent {
    fun create(context: Context): Intent
}
