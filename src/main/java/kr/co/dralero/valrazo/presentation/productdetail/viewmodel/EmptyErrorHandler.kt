/*
 * Swallows any Throwable passed to it; nothing is logged or rethrown.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

/**
 * No-op error handler
 */
internal object EmptyErrorHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
    }
}
