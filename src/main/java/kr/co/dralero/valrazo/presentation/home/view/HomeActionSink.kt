/*
 * Defines a do-nothing action that takes no arguments and returns nothing.
 */
package kr.co.dralero.valrazo.presentation.home.view

internal object HomeActionSink : () -> Unit {
    override fun invoke() {

    }
}
