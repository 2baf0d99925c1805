package kr.co.dralero.valrazo.domain.review.usecase

import app.api.ApiService
import kr.co.dralero.valrazo.domain.review.model.ReviewSource
import review.WritableProduct

/**
 * The products that the signed-in user may review, from [source]; with [filterReviewed] only those
 * they have not reviewed yet.
 */
class GetWritableProductsUseCase(private val apiService: ApiService) {
    suspend operator fun invoke(filterReviewed: Boolean = false, source: ReviewSource = ReviewSource.ALL): List<WritableProduct> {
        val products = apiService.getWritableProducts(null, source.value, false).data.orEmpty()
        return if (filterReviewed) products.filterNot { it.isReviewed } else products
    }
}
