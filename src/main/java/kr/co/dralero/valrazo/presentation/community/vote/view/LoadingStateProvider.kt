/*
 * Lets callers read the current loading flag through a no-argument function.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.compose.runtime.State

class LoadingStateProvider(
    private val loadingState: State<Boolean>
) : Function0<Boolean> {
    override fun invoke(): Boolean = loadingState.value
}
