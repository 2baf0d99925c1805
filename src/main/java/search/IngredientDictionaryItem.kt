package search

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): an ingredient, by its id and name, with its EWG grade.
 */
data class IngredientDictionaryItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("ewgGrade") val ewgGrade: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
)
