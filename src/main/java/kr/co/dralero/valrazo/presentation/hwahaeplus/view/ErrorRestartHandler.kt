/*
 * Handles any error by passing the activity to AppRestarter.restart. The throwable is not
 * inspected.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import kr.co.dralero.valrazo.presentation.util.AppRestarter

class ErrorRestartHandler(
    private val activity: ValraZoPlusContentActivity,
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        AppRestarter.restart(activity)
    }
}
