package dailyview

import android.content.SharedPreferences
import java.time.LocalDate

/** How many product details a user opened today, kept in the app's preferences. */
class DailyViewCounter(private val preferences: SharedPreferences) {
    private fun key(userId: String) = "daily_product_view_${userId}_${LocalDate.now()}"

    fun count(userId: String) = preferences.getInt(key(userId), 0)

    fun increase(userId: String) = preferences.edit().putInt(key(userId), count(userId) + 1).apply()
}
