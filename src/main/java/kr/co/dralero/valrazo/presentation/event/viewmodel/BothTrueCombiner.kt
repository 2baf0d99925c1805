/*
 * Yields true only when both flags are true; any false input gives false.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

internal class BothTrueCombiner {

    suspend fun combine(benefitAgreed: Boolean, alarmGranted: Boolean): Boolean =
        benefitAgreed && alarmGranted
}
