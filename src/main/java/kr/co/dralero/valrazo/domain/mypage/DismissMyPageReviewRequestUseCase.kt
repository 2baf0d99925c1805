package kr.co.dralero.valrazo.domain.mypage

import android.content.SharedPreferences
import java.util.concurrent.TimeUnit

/**
 * "Don't show for 7 days" on my page's review request: counts the request as shown 7 days ahead,
 * so that none comes before then.
 */
class DismissMyPageReviewRequestUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        val until = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7)
        preferences.edit().putLong(UpdateMyPageReviewDisplayedMillisUseCase.KEY_DISPLAYED_MILLIS, until).apply()
    }
}
