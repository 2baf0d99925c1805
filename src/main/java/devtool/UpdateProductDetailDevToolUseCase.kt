package devtool

import android.content.SharedPreferences

/** Turns the product detail's dev tool on or off. */
class UpdateProductDetailDevToolUseCase(private val preferences: SharedPreferences) {
    fun execute(enabled: Boolean) = preferences.edit().putBoolean(GetProductDetailDevToolUseCase.KEY, enabled).apply()
}
