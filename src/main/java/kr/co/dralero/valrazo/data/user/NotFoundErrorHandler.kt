/*
 * Turns a failure into NotFoundErrorMessage.Text, preferring the meta message from the body that
 * ApiErrors.parse returns when given 404, otherwise the throwable's message; a missing message
 * becomes an empty string.
 */
package kr.co.dralero.valrazo.data.user

import bm.NotFoundErrorMessage
import kotlinx.coroutines.flow.FlowCollector
import response.ApiErrors

object NotFoundErrorHandler {

    suspend fun handle(collector: FlowCollector<NotFoundErrorMessage>, e: Throwable) {
        val errorBody = ApiErrors.parse(e, 404)
        if (errorBody != null) {
            val errorMessage = errorBody.meta?.message
            collector.emit(NotFoundErrorMessage.Text(errorMessage ?: ""))
        } else {
            collector.emit(NotFoundErrorMessage.Text(e.message ?: ""))
        }
    }
}
