/*
 * Lets a Throwable handler reference forward errors to AppLogger.e.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import logging.AppLogger

object ErrorLogger {
    operator fun invoke(error: Throwable) {
        AppLogger.e(error)
    }
}
