package kr.co.dralero.valrazo.presentation.view.compose

/** The direction in which [MeasureLayout] lets its measured content take all the room it wants. */
enum class MeasureDirection {
    /** Unbounded height: the pieces stand one under the other. */
    Vertical,
}
