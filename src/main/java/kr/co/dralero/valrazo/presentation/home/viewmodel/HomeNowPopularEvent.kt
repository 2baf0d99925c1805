/*
 * Defines the home popular-section events, fetch and scroll, as UI intents.
 */
package kr.co.dralero.valrazo.presentation.home.viewmodel

import mvi.UiIntent

sealed class HomeNowPopularEvent : UiIntent {
    data object Fetch : HomeNowPopularEvent()
    data object OnScroll : HomeNowPopularEvent()
}
