package kr.co.valrazo.designsystem.template.emptyState

/** Where the empty state stands in its area: in the middle, or near the top. */
enum class EmptyStateAlignment {
    Center,
    Top,
}

typealias EmptyStatePosition = EmptyStateAlignment
