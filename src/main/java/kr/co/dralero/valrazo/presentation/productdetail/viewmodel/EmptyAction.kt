/*
 * No-op action for places that need a () -> Unit callback.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
