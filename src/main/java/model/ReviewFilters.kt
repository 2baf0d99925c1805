package model

/**
 * The review search's filters: a unique chip is a filter of its own ([value] what it sends), a
 * trigger chip opens its [items] (their keys are the values it sends under its key).
 */
data class ReviewFilters(val filters: List<Filter>) {
    data class Filter(
        val key: String,
        val name: String,
        val type: Type,
        val value: String? = null,
        val items: List<Filter>? = null,
    ) {
        enum class Type { UNIQUE_CHIP, TRIGGER_CHIP }
    }
}
