package om

import kotlinx.coroutines.flow.Flow

/**
 * Product requests: products the user asks to have added.
 */
interface ProductRepository {
    fun postProduct(
        brand: String,
        categoryCode: String,
        name: String,
        extraInfo: String,
        buyTime: String,
        images: List<String>
    ): Flow<Boolean>
}
