/*
 * Reads the success flag from a ResultBody as a non-null Boolean.
 */
package kr.co.dralero.valrazo.data.user

import th.ResultBody

object SuccessFlagExtractor {

    fun extractSuccessFlag(result: ResultBody): Boolean {
        return result.success
    }
}
