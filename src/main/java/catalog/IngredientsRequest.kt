package catalog

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): included and excluded ingredient ids,
 * comma-joined.
 */
data class IngredientsRequest(
    @SerializedName("included_ingredients") val includedIngredients: String,
    @SerializedName("excluded_ingredients") val excludedIngredients: String
)
