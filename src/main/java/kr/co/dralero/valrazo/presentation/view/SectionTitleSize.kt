package kr.co.dralero.valrazo.presentation.view

/** The text size of a recommendation section's title, in sp. */
enum class SectionTitleSize(val sp: Float) {
    Medium(18f),
}
