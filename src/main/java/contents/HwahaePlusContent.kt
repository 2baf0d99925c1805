package contents

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a beauty content (`GET hwahaeplus/contents`),
 * its editor and title.
 */
class HwahaePlusContent(
    @SerializedName("id") val id: Int,
    @SerializedName("editorId") val editorId: Int = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
)
