package kr.co.dralero.valrazo.presentation.home.viewmodel

/**
 * What the home screen's sections send to HomeViewModel.
 */
object HomeContract {
    sealed class HomeEvent {
        /** The search trends section was tapped. */
        object SearchTrendClick : HomeEvent()

        /** The search trends' arrow was tapped. */
        object SearchTrendMoreClick : HomeEvent()
    }
}
