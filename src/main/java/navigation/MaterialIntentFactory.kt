package navigation

import android.content.Context
import android.content.Intent

/** The intent of the list of a food product's functional materials. */
interface MaterialIntentFactory {
    fun create(context: Context, productId: Int): Intent
}
