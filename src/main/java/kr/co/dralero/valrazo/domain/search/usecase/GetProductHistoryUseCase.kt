/*
 * Fetches the viewing history once and emits its products as AwardProducts, in the server's order.
 */
package kr.co.dralero.valrazo.domain.search.usecase

import app.api.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import product.AwardProduct

/** The products the signed-in user looked at, latest first, as my page lists them. */
class GetProductHistoryUseCase(private val apiService: ApiService) {
    operator fun invoke(): Flow<List<AwardProduct>> = flow {
        // A null data gives an empty list, and a failed call throws to the collector; trackingId
        // is the id as text, so 42 gives "42".
        emit(
            apiService.getProductHistory().data.orEmpty().map { history ->
                AwardProduct(
                    productId = history.product.productId,
                    trackingId = history.product.productId.toString(),
                    imageUrl = history.product.imageUrl,
                    name = history.product.name,
                )
            }
        )
    }
}
