package kr.co.dralero.valrazo.data.review

import gj.ProductReview
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.WritableReviewViewModel.ReviewImpression

/** The products that the user may review (WritableReviewViewModel's impressions) as the review rows read them. */
object ReviewImpressionMapper {
    fun map(impressions: List<ReviewImpression>): List<ProductReview> = impressions.map {
        ProductReview(0, 0, it.productName, it.brandName, listOf(ProductReview.Photo(it.imageUrl)), null, null, null, null, productId = it.productId ?: 0)
    }
}
