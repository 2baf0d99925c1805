package jq

import productinfo.FoodMaterialInfo

/** A functional material of a food as the product detail shows it: its name, what it does and its daily amount. */
data class Material(val id: Int, val name: String, val functionality: String, val dailyIntake: String)

fun toMaterial(info: FoodMaterialInfo) =
    Material(info.id, info.name.orEmpty(), info.functionality.orEmpty(), info.dailyIntake.orEmpty())
