package navigator

import android.content.Context
import android.content.Intent

/** Opens a review's detail. */
fun interface CreateReviewDetailIntent {
    operator fun invoke(context: Context, reviewId: Int): Intent
}

/** Opens a product's detail by its id. */
fun interface CreateProductDetailIntent {
    operator fun invoke(context: Context, productId: Int): Intent
}

/** Opens the review form (its product to be chosen). */
fun interface CreateReviewWriteIntent {
    operator fun invoke(context: Context): Intent
}
