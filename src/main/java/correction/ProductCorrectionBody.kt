package correction

import com.google.gson.annotations.SerializedName
import searchmodel.AvailabilityCheck

/**
 * A correction of a product's data sent to the REST API.
 */
data class ProductCorrectionBody(
    @SerializedName("is_available") val isAvailable: Boolean,
    @SerializedName("comment") val comment: String?
) {
    companion object {
        fun create(check: AvailabilityCheck) = ProductCorrectionBody(check.isAvailable, check.comment)
    }
}
