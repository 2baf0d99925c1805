/*
 * Singleton no-op callback for places that need a function but no action.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
