package kr.co.dralero.valrazo.domain.event.usecase

import android.content.SharedPreferences
import app.api.ApiService
import kr.co.dralero.valrazo.domain.event.model.WinnerTargetStatusEntity

/** The next winner announcement's date (`ad/event/today-announce/target-date`); empty when none is coming. */
class GetWinnerTargetDateUseCase(private val apiService: ApiService) {
    suspend operator fun invoke(): String = apiService.getTodayAnnounceTargetDate().data?.targetDate.orEmpty()
}

/** What the member's announced results show (`ad/event/today-announce/status`). */
class GetWinnerTargetStatusUseCase(private val apiService: ApiService) {
    suspend operator fun invoke(): WinnerTargetStatusEntity = apiService.getTodayAnnounceStatus().data!!.let {
        WinnerTargetStatusEntity(it.isLoseRepeated, it.isLost, it.isWon)
    }
}

/** The announcement date whose popup the member has seen. */
class GetSavedWinnerTargetDateUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(): String = preferences.getString(KEY_WINNER_TARGET_DATE, "").orEmpty()
}

class SaveWinnerTargetDateUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(date: String) {
        preferences.edit().putString(KEY_WINNER_TARGET_DATE, date).apply()
    }
}

const val KEY_WINNER_TARGET_DATE = "winner_target_date"
