package scrap

import com.google.gson.annotations.SerializedName

/**
 * A scrapped beauty content as my page's scrap list shows it (`GET users/me/scrap/beautyon`): its id,
 * its type (mentor, friends or magazine), title and image.
 */
open class ScrapItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
)
