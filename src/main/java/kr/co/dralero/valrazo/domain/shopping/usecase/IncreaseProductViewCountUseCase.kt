package kr.co.dralero.valrazo.domain.shopping.usecase

import android.content.SharedPreferences

/** Counts one more product detail view on this device and answers the count. */
class IncreaseProductViewCountUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(): Int {
        val count = preferences.getInt(KEY, 0) + 1
        preferences.edit().putInt(KEY, count).apply()
        return count
    }

    companion object {
        const val KEY = "product_view_count"
    }
}
