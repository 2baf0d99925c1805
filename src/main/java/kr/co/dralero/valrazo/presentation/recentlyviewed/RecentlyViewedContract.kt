package kr.co.dralero.valrazo.presentation.recentlyviewed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens a product's screen (the intent carries the product's id as "product_id") and, when the
 * user comes back, hands on that id as the product just viewed (-1: none).
 */
class RecentlyViewedContract : ActivityResultContract<Intent, Int>() {
    private companion object {
        var productId = -1
    }

    override fun createIntent(context: Context, input: Intent): Intent {
        productId = input.getIntExtra("product_id", -1)
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int = productId
}
