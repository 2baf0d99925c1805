/*
 * Converts a failure into RegisterErrorMessage.Text, using the meta message from the error body
 * that ApiErrors.parse returns, or else the throwable's own message.
 */
package kr.co.dralero.valrazo.data.user

import bm.RegisterErrorMessage
import kotlinx.coroutines.flow.FlowCollector
import response.ApiErrors

object ErrorMessageHandler {

    suspend fun handle(collector: FlowCollector<RegisterErrorMessage>, e: Throwable) {
        val errorBody = ApiErrors.parse(e)

        if (errorBody != null) {
            val errorMessage = errorBody.meta?.message
            // A parsed body that has no meta or message still emits, with an empty string.
            collector.emit(RegisterErrorMessage.Text(errorMessage ?: ""))
        } else {
            collector.emit(RegisterErrorMessage.Text(e.message ?: ""))
        }
    }
}
