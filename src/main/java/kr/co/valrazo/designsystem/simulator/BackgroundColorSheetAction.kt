/*
 * Function object that forwards each call to the given sheet-showing callback.
 */
package kr.co.valrazo.designsystem.simulator

class BackgroundColorSheetAction(private val showBgColorBottomSheet: () -> Unit) : () -> Unit {
    override fun invoke() {
        showBgColorBottomSheet()
    }
}
