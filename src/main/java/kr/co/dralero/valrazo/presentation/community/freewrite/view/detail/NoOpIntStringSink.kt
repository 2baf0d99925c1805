/*
 * Callback taking an Int and a String that ignores both.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

object NoOpIntStringSink : (Int, String) -> Unit {
    override fun invoke(index: Int, text: String) {
        // no-op
    }
}
