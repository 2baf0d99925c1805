/*
 * Error callback that prints the throwable's stack trace to standard error.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

/**
 * Print stack trace
 */
internal object PrintStackTraceHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
