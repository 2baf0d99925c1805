/*
 * Handles an error from the scrap request by passing the activity to AppRestarter.restart without
 * reading the throwable.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import kr.co.dralero.valrazo.presentation.util.AppRestarter

class ScrapErrorHandler(
    private val activity: ValraZoPlusContentActivity,
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        AppRestarter.restart(activity)
    }
}
