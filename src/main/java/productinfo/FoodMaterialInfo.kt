package productinfo

/**
 * Model of the app's REST API (see app.api.ApiService): one functional material of a food
 * product, what it does and how much of it a day's intake holds.
 */
data class FoodMaterialInfo(
    val id: Int = 0,
    val name: String? = null,
    val functionality: String? = null,
    val dailyIntake: String? = null
)
