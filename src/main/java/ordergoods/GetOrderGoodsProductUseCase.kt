package ordergoods

import app.api.ApiService
import app.model.OrderGoodsProduct

/** The products of the signed-in user's shop orders, reviewed or not, in order or shuffled. */
class GetOrderGoodsProductUseCase(private val apiService: ApiService) {
    suspend operator fun invoke(isReviewed: Boolean, isRandom: Boolean): List<OrderGoodsProduct> =
        apiService.getOrderGoodsProducts(isReviewed, isRandom).data.orEmpty()
}
