package kr.co.dralero.valrazo.data.productdetail.repo

import app.api.CommerceWebService
import entity.SampleGoods
import io.reactivex.rxjava3.core.Single
import rxutil.toV3
import samplegoods.SampleGoodsRepository

/**
 * Sample goods over the commerce API; an answer without data fails the Single.
 */
class SampleGoodsRepositoryImpl(private val commerceWebservice: CommerceWebService) : SampleGoodsRepository {
    override fun findSampleGoods(categoryCode: String): Single<SampleGoods> =
        commerceWebservice.getSampleGoods(categoryCode).map { checkNotNull(it.body) }.toV3()
}
