package searchdto

import com.google.gson.annotations.SerializedName
import search.ProductHistory

/**
 * A brand as the REST API sends it.
 */
data class BrandDto(@SerializedName("id") val id: Int, @SerializedName("name") val name: String) {
    fun toDomain(): String = name

    companion object {
        /** The brands of the products looked at, each once, in order. */
        fun toDomainList(histories: List<ProductHistory>): List<String> =
            histories.mapNotNull { it.product.brand }.distinct()
    }
}
