/*
 * Adds one to the view count read from MarketingLogPreference, saves it under a shared-preferences
 * key and returns it.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import android.content.SharedPreferences
import androidx.core.content.edit

class MarketingViewCounter(
    private val getProductViewCountUseCase: MarketingLogPreference,
    private val preference: SharedPreferences
) {

    fun incrementViewCount(): Int {
        val newViewProductCount = getProductViewCountUseCase.getMarketingViewCount() + 1
        // Only the first five views are stored
        if (newViewProductCount <= 5) {
            preference.edit {
                putInt("log_marketing_view_product_count_5", newViewProductCount)
            }
        }

        // A count read as 5 returns 6 without saving it.
        return newViewProductCount
    }

    companion object
}
