/*
 * Reads a stored marketing view count from SharedPreferences, returning 0 until a value has been
 * saved under the key.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import android.content.SharedPreferences

class MarketingLogPreference(
    private val preference: SharedPreferences
) {
    fun getMarketingViewCount(): Int {
        return preference.getInt(LOG_MARKETING_VIEW_PRODUCT_KEY, 0)
    }

    companion object {
        private const val LOG_MARKETING_VIEW_PRODUCT_KEY = "log_marketing_view_product_count_5"
    }
}
