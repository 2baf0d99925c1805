package kr.co.dralero.valrazo.data.user

import io.reactivex.Single as p_2
import io.reactivex.SingleSource as t_2
import response.ApiErrors

/**
 * The replacement throwable keeps only the server message, not the original cause or stack trace.
 */
object ErrorMapper : (Throwable) -> t_2<Any?> {
    override fun invoke(it: Throwable): t_2<Any?> {
        // Prefer the server's error message when the failure carries an API error body.
        return p_2.error(
            ApiErrors.toErrorResponse(it)?.let { response -> Throwable(response.error.message) } ?: it
        )
    }
}
