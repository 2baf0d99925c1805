/*
 * Handles a favorite error by passing the activity to AppRestarter.restart. The throwable is not
 * read.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import kr.co.dralero.valrazo.presentation.util.AppRestarter

class FavoriteErrorHandler(
    private val activity: ValraZoPlusContentActivity,
) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        AppRestarter.restart(activity)
    }
}
