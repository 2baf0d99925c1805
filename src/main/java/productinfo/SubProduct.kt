package productinfo

import com.google.gson.annotations.SerializedName

/** One of a product's sub-products (a shade, a size), as `products/{product_id}/sub-products` answers it. */
data class SubProduct(@SerializedName("id") val id: Int = 0, @SerializedName("name") val name: String? = null)
