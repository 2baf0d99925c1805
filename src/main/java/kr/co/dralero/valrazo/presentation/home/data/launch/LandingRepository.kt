package kr.co.dralero.valrazo.presentation.home.data.launch

import app.api.ApiService
import home.StatusLanding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The launch data of status/landing. The launch requests it at once (HomeViewModel2) and its
 * update check reads it later (LandingViewModel): the first answer is kept for late readers, and a
 * failed request counts as no data (null).
 */
class LandingRepository(private val apiService: ApiService) {
    private val landing = MutableSharedFlow<StatusLanding?>(replay = 1)

    val landingData: Flow<StatusLanding?> = landing

    suspend fun load() {
        landing.emit(runCatching { apiService.getStatusLanding().data }.getOrNull())
    }
}
