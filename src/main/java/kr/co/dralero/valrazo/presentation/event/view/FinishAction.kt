/*
 * Closes the given event content activity when invoked and does nothing else.
 */
package kr.co.dralero.valrazo.presentation.event.view

// 해당 activity 종료
internal class FinishAction(
    private val activity: EventContentActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.finish()
    }
}
