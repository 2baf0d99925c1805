package kr.co.dralero.valrazo.data.search.datastore

import android.content.SharedPreferences

/**
 * Whether the product search tooltip was shown, kept in the preferences.
 */
class SearchProductTooltipDataStore(private val preferences: SharedPreferences) {
    fun isTooltipShown(): Boolean = preferences.getBoolean(KEY_TOOLTIP_SHOWN, false)

    fun setTooltipShown(shown: Boolean) {
        preferences.edit().putBoolean(KEY_TOOLTIP_SHOWN, shown).apply()
    }

    companion object {
        private const val KEY_TOOLTIP_SHOWN = "search_product_tooltip_shown"
    }
}
