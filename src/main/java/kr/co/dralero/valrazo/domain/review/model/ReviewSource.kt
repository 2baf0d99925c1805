package kr.co.dralero.valrazo.domain.review.model

/** Where the products that the user may review come from: anywhere, or the free trials (GGOM). */
enum class ReviewSource(val value: String) {
    ALL("all"),
    GGOM("ggom"),
}
