package compare

/** A product in the compare box. */
data class CompareEntity(
    val productId: Int,
    val encryptedProductId: String,
    val subProductId: Int?,
    val imageUrl: String?,
    val productType: String
)
