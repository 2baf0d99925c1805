package dn

import app.api.CommerceWebService
import bn.SampleGoods2
import io.reactivex.Single

/** The products that the reviewers of the product that a sample goods samples reviewed too (none: empty). */
class GetSampleGoodsReviewUseCase(private val commerceWebService: CommerceWebService) {
    fun getSampleGoodsReview(goodsId: Int): Single<SampleGoods2> =
        commerceWebService.getSampleGoodsReview(goodsId).map { it.body ?: SampleGoods2.empty() }
}
