/*
 * Coroutine exception handler that, on any uncaught exception, replaces the view model's
 * productType value with the error state built by PointExchange.ProductDetailStateFactory.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import ar.PointExchange
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler -> sets PointExchange error state
 */
internal class ExceptionHandler(
    private val model: ProductDetailViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        val state = model.productType
        // Retries compareAndSet until it succeeds, so a concurrent write between reading the value
        // and swapping it cannot cause the error update to be lost.
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, PointExchange.ProductDetailStateFactory.errorState())) break
        }
    }
}
