package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the form that asks for a product to be added.
 */
fun interface CreateProductRequestIntent {
    fun create(context: Context): Intent
}
