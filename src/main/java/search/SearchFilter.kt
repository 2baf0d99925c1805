package search

/**
 * A filter of the shop's goods search: an option to tick, a group of options (chips), or the
 * price range (a slider between its bounds).
 */
sealed class SearchFilter {
    abstract val id: String
    abstract val title: String

    abstract fun isSelected(): Boolean

    data class Option(override val id: String, override val title: String, val selected: Boolean = false) : SearchFilter() {
        override fun isSelected() = selected
    }

    data class Chips(override val id: String, override val title: String, val children: List<Option>) : SearchFilter() {
        override fun isSelected() = children.any { it.isSelected() }
    }

    data class Slider(
        override val id: String,
        override val title: String,
        val minBound: Int,
        val maxBound: Int,
        val selectedMin: Int = minBound,
        val selectedMax: Int = maxBound,
    ) : SearchFilter() {
        override fun isSelected() = selectedMin != minBound || selectedMax != maxBound
    }
}
