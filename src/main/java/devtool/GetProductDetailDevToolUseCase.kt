package devtool

import android.content.SharedPreferences

/** Whether the product detail's dev tool is on (the dev tool's switch, kept in the preferences). */
class GetProductDetailDevToolUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(): Boolean = preferences.getBoolean(KEY, false)

    companion object {
        const val KEY = "dev_tool_product_detail"
    }
}
