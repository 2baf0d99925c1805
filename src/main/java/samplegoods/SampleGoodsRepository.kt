package samplegoods

import entity.SampleGoods
import io.reactivex.rxjava3.core.Single

/**
 * The sample goods of best-seller categories.
 */
interface SampleGoodsRepository {
    fun findSampleGoods(categoryCode: String): Single<SampleGoods>?
}
