package navigation

import android.content.Context
import android.content.Intent

/** The intent of a screen that compares the products of [productIds] side by side. */
interface ProductCompareIntentFactory {
    operator fun invoke(context: Context, productIds: List<Int>): Intent
}
