/*
 * Logs any failure through AppLogger, then emits false so the collector gets a result instead of
 * the exception.
 */
package kr.co.dralero.valrazo.data.user

import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

object ErrorLogFalseHandler {

    suspend fun handle(collector: FlowCollector<Boolean>, e: Throwable) {
        AppLogger.e(e)
        collector.emit(false)
    }
}
