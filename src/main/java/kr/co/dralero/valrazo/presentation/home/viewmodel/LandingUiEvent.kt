package kr.co.dralero.valrazo.presentation.home.viewmodel

/** What the launch screen asks of HomeViewModel2. */
sealed interface LandingUiEvent {
    /** Request the launch data (update requirement, splash) while the launch checks run. */
    data object LoadLandingEvent : LandingUiEvent
}
