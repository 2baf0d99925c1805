package compare

/** One product of a comparison request (`product_json` of `GET products/compare`). */
data class ProductCompareRequest(val productId: Int, val subProductId: Int?)
