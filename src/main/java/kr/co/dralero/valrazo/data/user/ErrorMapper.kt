package kr.co.dralero.valrazo.data.user

import io.reactivex.Single
import io.reactivex.SingleSource
import response.ApiErrors

/**
 * The replacement throwable keeps only the server message, not the original cause or stack trace.
 */
object ErrorMapper : (Throwable) -> SingleSource<Any?> {
    override fun invoke(it: Throwable): SingleSource<Any?> {
        // Prefer the server's error message when the failure carries an API error body.
        return Single.error(
            ApiErrors.toErrorResponse(it)?.let { response -> Throwable(response.error.message) } ?: it
        )
    }
}
