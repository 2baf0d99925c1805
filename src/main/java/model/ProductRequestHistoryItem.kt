/*
 * Maps a requested product into one row of the member's product request history.
 */
package model

import app.model.RequestedProduct

/** A row of the member's product requests. */
data class ProductRequestHistoryItem(
    val id: String?,
    val status: String?,
    val encryptedProductId: String,
    val imagePath: String?,
    val brandName: String?,
    val productName: String?,
    val failReason: String?,
) {
    companion object {
        /**
         * The id is kept as text; a null encrypted product id becomes an empty string.
         */
        fun from(request: RequestedProduct) = ProductRequestHistoryItem(
            request.id.toString(), request.status, request.encryptedProductId.orEmpty(), request.imagePath,
            request.brand, request.name, request.failReason,
        )
    }
}
