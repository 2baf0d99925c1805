package ingredient

/**
 * Model of the app's REST API (see app.api.ApiService): one ingredient of a product, with its EWG
 * grade, its purposes and the skin types that it suits or troubles.
 */
class ProductIngredient(
    val id: Int = 0,
    val name: String? = null,
    val nameEn: String? = null,
    val ewgGrade: String? = null,
    val purposes: List<String>? = null,
    val skinTypes: Map<String, String>? = null,
) {
    /** The EWG grade as a number (the first number of a range such as "1-3"), or null. */
    fun ewgLevel(): Int? = ewgGrade?.takeWhile { it.isDigit() }?.toIntOrNull()

    /** An EWG grade of 7 or more marks a caution. */
    fun isCaution(): Boolean = (ewgLevel() ?: 0) >= 7
}
