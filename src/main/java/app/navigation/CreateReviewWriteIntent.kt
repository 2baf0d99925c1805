package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the review form for the product [productId].
 */
fun interface CreateReviewWriteIntent {
    fun create(context: Context, productId: Int): Intent
}
