package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the user's orders.
 */
fun interface CreateOrderCatalogIntent {
    fun create(context: Context): Intent
}
