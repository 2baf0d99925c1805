/*
 * Stores each chosen year into a nullable Int state. This updater only sets values and never
 * clears the state back to null.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import androidx.compose.runtime.MutableState

/**
 * 생년 선택 결과를 상태로 반영하는 업데이터.
 */
private fun interface SelectedYearUpdater : (Int) -> Unit

private class SelectedYearUpdaterImpl(
    private val selectedYear: MutableState<Int?>,
) : SelectedYearUpdater {
    override fun invoke(year: Int) {
        selectedYear.value = year
    }
}
