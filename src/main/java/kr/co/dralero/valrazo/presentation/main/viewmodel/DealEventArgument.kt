/*
 * Carries a sub-tab position and an anchor string as a main-screen event.
 */
package kr.co.dralero.valrazo.presentation.main.viewmodel

data class DealEventArgument(
    val reservedSubTabPosition: Int,
    val activeAnchor: String,
) : MainEvent()
