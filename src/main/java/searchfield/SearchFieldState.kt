package searchfield

/**
 * What a search field shows: at rest, focused and empty, or holding text (with its clear button).
 */
enum class SearchFieldState { Enabled, Focused, Typing }
