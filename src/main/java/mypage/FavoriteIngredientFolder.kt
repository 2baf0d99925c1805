package mypage

import com.google.gson.annotations.SerializedName
import search.IngredientDictionaryItem

/**
 * Model of the app's REST API (see app.api.ApiService): a favourite ingredient folder, with its
 * ingredients when they are asked for.
 */
data class FavoriteIngredientFolder(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("ingredients") val ingredients: List<IngredientDictionaryItem>? = null,
)
