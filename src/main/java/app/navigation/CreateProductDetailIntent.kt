package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the detail of the product [productId].
 */
fun interface CreateProductDetailIntent {
    fun create(context: Context, productId: Int): Intent
}
