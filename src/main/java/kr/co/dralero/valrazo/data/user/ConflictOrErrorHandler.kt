/*
 * Maps a failure onto a ConflictState: a Retrofit HTTP 409 emits Conflict, and any other
 * throwable, including other HTTP codes, emits Error.
 */
package kr.co.dralero.valrazo.data.user

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import app.user.ConflictState

object ConflictOrErrorHandler {

    suspend fun handle(collector: FlowCollector<ConflictState>, e: Throwable) {
        if (e is HttpException && e.code() == 409) {
            collector.emit(ConflictState.Conflict)
        } else {
            collector.emit(ConflictState.Error(e))
        }
    }
}
