package dn

import app.api.CommerceWebService
import bn.SampleGoodsReview
import io.reactivex.Single

/** The products that the reviewers of the product that a sample goods samples reviewed too (none: empty). */
class GetSampleGoodsReviewUseCase(private val commerceWebService: CommerceWebService) {
    fun getSampleGoodsReview(goodsId: Int): Single<SampleGoodsReview> =
        commerceWebService.getSampleGoodsReview(goodsId).map { it.body ?: SampleGoodsReview.empty() }
}
