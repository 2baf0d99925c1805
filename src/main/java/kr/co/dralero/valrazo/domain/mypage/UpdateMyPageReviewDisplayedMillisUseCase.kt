package kr.co.dralero.valrazo.domain.mypage

import android.content.SharedPreferences

/** Keeps the time at which my page showed a review request, so that the next one waits. */
class UpdateMyPageReviewDisplayedMillisUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().putLong(KEY_DISPLAYED_MILLIS, System.currentTimeMillis()).apply()
    }

    companion object {
        const val KEY_DISPLAYED_MILLIS = "my_page_review_displayed_millis"
    }
}
