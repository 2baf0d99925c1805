package kr.co.dralero.valrazo.presentation.shopping.model

/** The stamp on a promoted goods: its label and the image that shows it. */
data class PromotionStamp(
    val label: String? = null,
    val imageUrl: String? = null,
)
