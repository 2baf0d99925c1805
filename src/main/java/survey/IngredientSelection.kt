package survey

/** A written answer. */
data class IngredientSelection(val text: String?) : PolicyState()
