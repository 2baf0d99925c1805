/*
 * Supplies isFlagOn, reading uiState.value afresh on each invocation.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view

import androidx.compose.runtime.State

class UiStateFlagGetter(private val uiState: State<UiState>) : () -> Boolean {
    override fun invoke(): Boolean {
        return uiState.value.isFlagOn
    }
}
