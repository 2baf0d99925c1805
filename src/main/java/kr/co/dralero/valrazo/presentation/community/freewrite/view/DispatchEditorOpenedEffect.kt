/*
 * Suspending block that reports the editor opening by sending EditorOpened once per run; its
 * CoroutineScope receiver type lets it be passed where a coroutine block is expected.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import kotlinx.coroutines.CoroutineScope
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.FreeWriteViewIntent

class DispatchEditorOpenedEffect(
    private val dispatchViewIntent: (FreeWriteViewIntent.Action) -> Unit,
) : suspend CoroutineScope.() -> Unit {

    /**
     * Nothing is awaited, so the block finishes as soon as the action is dispatched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        dispatchViewIntent(FreeWriteViewIntent.Action.EditorOpened)
    }
}
