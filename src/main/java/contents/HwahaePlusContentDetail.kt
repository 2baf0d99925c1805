package contents

import com.google.gson.annotations.SerializedName
import kr.co.dralero.valrazo.data.hwahaeplus.model.Editor

/**
 * Model of the app's REST API (see app.api.ApiService): a beauty content as its screen shows it
 * (`GET hwahaeplus/contents/{id}`): its editor, text, the products it names and its counts.
 */
class HwahaePlusContentDetail(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("editor") val editor: Editor? = null,
    @SerializedName("products") val products: List<Product> = emptyList(),
    @SerializedName("likeCount") var likeCount: Int = 0,
    @SerializedName("commentCount") var commentCount: Int = 0,
) {
    /** A product that the content names. */
    class Product(
        @SerializedName("productId") val productId: Int = 0,
        @SerializedName("name") val name: String? = null,
        @SerializedName("brand") val brand: String? = null,
    )
}
