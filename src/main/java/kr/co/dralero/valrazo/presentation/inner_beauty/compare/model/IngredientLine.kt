package kr.co.dralero.valrazo.presentation.inner_beauty.compare.model

/**
 * One functional material in the comparison: its name and function, and the daily amount that
 * each compared food holds ([amounts] in the foods' order; null where a food has none of it).
 */
data class IngredientLine(val id: Int, val name: String, val functionality: String, val amounts: List<String?>)
