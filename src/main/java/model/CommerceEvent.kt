package model

/**
 * A sub-tab of the shopping section: the shopping home, the event list of a category, or a deal
 * event; [index] is the category's or the deal event's, and [highlightText] the badge of its title.
 */
data class CommerceEvent(val index: Int, val title: String, val highlightText: String, val type: Type) {
    enum class Type { HOME, EVENT, DEAL_EVENT }
}
