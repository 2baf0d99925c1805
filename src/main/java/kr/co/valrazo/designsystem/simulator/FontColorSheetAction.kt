/*
 * Function object that forwards each call to the given font-color callback.
 */
package kr.co.valrazo.designsystem.simulator

class FontColorSheetAction(private val showFontColorBottomSheet: () -> Unit) : () -> Unit {
    override fun invoke() {
        showFontColorBottomSheet()
    }
}
