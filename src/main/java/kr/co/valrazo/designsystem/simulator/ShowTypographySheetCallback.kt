/*
 * Adapts an Int-taking callback to a no-argument action; the index it receives is ignored.
 */
package kr.co.valrazo.designsystem.simulator

class ShowTypographySheetCallback(private val showTypographyBottomSheet: () -> Unit) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        showTypographyBottomSheet()
    }
}
