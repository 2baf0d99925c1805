package devtool

import android.content.SharedPreferences

/** Whether the product detail's dev tool is on (the dev tool's switch, kept in the preferences). */
class GetProductDetailDevToolUseCase(private val preferences: SharedPreferences) {
    fun execute(): Boolean = preferences.getBoolean(KEY, false)

    operator fun invoke(): Boolean = execute()

    companion object {
        const val KEY = "dev_tool_product_detail"
    }
}
