/*
 * Receives the outcome of a scrap request and hides the loading spinner. It then hands the request
 * to AuthRequestHandler, which uses ScrapResultHandler on success and ScrapErrorHandler on error.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import ui.AuthRequest
import ui.AuthRequestHandler
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner

class ScrapRequestHandler(
    private val progress: LoadingSpinner,
    private val action: String?,
    private val activity: ValraZoPlusContentActivity,
) : Function1<AuthRequest<Boolean>?, Unit> {

    override fun invoke(request: AuthRequest<Boolean>?) {
        progress.dismiss()

        AuthRequestHandler.handle(
            AuthRequestHandler.withSuccess(
                request!!,
                ScrapResultHandler(action, activity),
            ),
            ScrapErrorHandler(activity))
    }
}
