package kr.co.dralero.valrazo.presentation.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.home.data.launch.LandingRepository

/**
 * The launch screen's requests for data, made while its checks run.
 */
class HomeViewModel2(private val landingRepository: LandingRepository) : ViewModel() {
    fun onEvent(event: LandingUiEvent) {
        when (event) {
            LandingUiEvent.LoadLandingEvent -> viewModelScope.launch { landingRepository.load() }
        }
    }
}
