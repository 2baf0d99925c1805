package model

/** The summary texts of a product's ingredients. */
data class IngredientSummary(val summary: String?, val detail: String?)
