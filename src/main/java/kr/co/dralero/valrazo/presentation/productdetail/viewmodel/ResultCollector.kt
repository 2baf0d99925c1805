package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import entity.BrandHallBanner

/**
 * Sets each emitted banner on the view model
 */
internal class ResultCollector(
    private val model: ProductDetailViewModel,
) : FlowCollector<BrandHallBanner> {

    /**
     * Every emission replaces the banner, so the last value emitted stays shown.
     */
    override suspend fun emit(value: BrandHallBanner) {
        model.updateBanner(value)
    }
}
