package app.selection

/**
 * The categories a user picked.
 */
data class CategorySelection(val categoryCodes: List<String>)
