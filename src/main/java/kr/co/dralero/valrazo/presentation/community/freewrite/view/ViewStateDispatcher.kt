/*
 * Forwards each VoteState it receives to the view model by wrapping it in a StateChanged action.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.FreeWriteViewIntent
import vote.VoteState

class ViewStateDispatcher(
    private val dispatchViewIntent: (FreeWriteViewIntent.Action) -> Unit,
) : (VoteState) -> Unit {

    override fun invoke(
        state: VoteState,
    ) {
        // The state is passed unchanged, with no filtering or deduplication, so every call yields
        // exactly one dispatch.
        dispatchViewIntent(
            FreeWriteViewIntent.Action.StateChanged(state),
        )
    }
}
