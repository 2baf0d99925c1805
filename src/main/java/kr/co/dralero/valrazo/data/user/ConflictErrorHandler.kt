/*
 * Maps a registration failure onto a RegisterState for a flow: a Retrofit HTTP 409 emits Conflict,
 * and any other throwable emits Error.
 */
package kr.co.dralero.valrazo.data.user

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import app.user.RegisterState

object ConflictErrorHandler {

    suspend fun handle(collector: FlowCollector<RegisterState>, e: Throwable) {
        if (e is HttpException && e.code() == 409) {
            collector.emit(RegisterState.Conflict)
        } else {
            collector.emit(RegisterState.Error(e))
        }
    }
}
