package model

/** A named value of a compared product that opens a ranking page (the ranking and its sub-ranking). */
data class IngredientPair(val name: String, val value: String, val rankingId: Int, val rankingSubId: Int)
