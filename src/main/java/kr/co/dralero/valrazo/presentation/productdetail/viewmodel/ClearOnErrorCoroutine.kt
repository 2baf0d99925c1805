/*
 * Flow error callback that clears the view model's banner through updateBanner(null); the
 * collector and the throwable are ignored, so the error is neither logged nor rethrown.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import entity.BrandHallBanner

/**
 * Resets the banner to null when the flow fails
 */
internal class ClearOnErrorCoroutine(
    private val model: ProductDetailViewModel,
) : suspend (FlowCollector<BrandHallBanner>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<BrandHallBanner>,
        exception: Throwable,
    ) {
        model.updateBanner(null)
    }
}
