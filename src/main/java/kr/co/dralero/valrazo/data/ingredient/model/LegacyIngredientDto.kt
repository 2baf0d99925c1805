package kr.co.dralero.valrazo.data.ingredient.model

/**
 * Model of the app's REST API (see app.api.ApiService): an ingredient as the dictionary lists it,
 * with its EWG grade and purposes.
 */
class LegacyIngredientDto(
    val id: Int = 0,
    val name: String = "",
    val nameEn: String? = null,
    val ewgGrade: String? = null,
    val purposes: List<String>? = null,
)
