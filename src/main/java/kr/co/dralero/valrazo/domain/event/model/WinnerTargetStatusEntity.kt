package kr.co.dralero.valrazo.domain.event.model

/** The member's announced results: a won event (the win popup), a lost one (the lose popup) and an earlier loss (its apply button). */
data class WinnerTargetStatusEntity(
    val event158ButtonVisibility: Boolean,
    val event158PopupVisibility: Boolean,
    val event135PopupVisibility: Boolean,
)
