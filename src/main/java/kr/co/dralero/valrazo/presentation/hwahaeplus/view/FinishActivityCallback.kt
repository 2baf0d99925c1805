/*
 * Closes the content screen by finishing the activity when invoked.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

class FinishActivityCallback(
    private val activity: ValraZoPlusContentActivity,
) : Function0<Unit> {

    override fun invoke() {
        activity.finish()
    }
}
