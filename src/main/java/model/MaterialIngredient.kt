package model

/** A food's functional material as a row of the product detail's materials shows it: the detail's [jq.Material]. */
typealias MaterialIngredient = jq.Material
