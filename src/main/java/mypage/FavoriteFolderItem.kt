package mypage

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): one of the member's favourite product
 * folders (`products/favorites/folders`), with how many products it holds.
 */
class FavoriteFolderItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("productCount") val productCount: Int = 0,
)
