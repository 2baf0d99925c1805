package kr.co.dralero.valrazo.domain.user.usecase

import app.api.ApiService
import appversion.UpdateCheckResult
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/**
 * Asks the server (status/landing) whether the app at [versionCode] must be updated; the server
 * reads the version from the request's headers.
 */
class CheckAppVersionUseCase(private val apiService: ApiService) {
    fun execute(versionCode: Int): Single<UpdateCheckResult> = rxSingle {
        val landing = apiService.getStatusLanding().data
        if (landing != null && landing.isUpdateRequired) {
            UpdateCheckResult.Required(landing.message, landing.marketLink)
        } else {
            UpdateCheckResult.UpToDate
        }
    }
}
