/*
 * Click action that launches HideSheetCoroutine in coroutineScope and attaches
 * HideSheetCompletionHandler, so the dismiss check runs after the hide ends.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ShowSheetAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismissRequest: () -> Unit,
) : () -> Unit {
    /**
     * Launches HideSheetCoroutine; once the job ends, onDismissRequest runs only if sheetState.isVisible
     * is false.
     */
    override fun invoke() {
        // Completion handlers run on normal end, cancellation or failure, and run at once if the
        // job has already finished.
        coroutineScope
            .launch {
                HideSheetCoroutine(sheetState).invoke(this)
            }.invokeOnCompletion(HideSheetCompletionHandler(sheetState, onDismissRequest))
    }
}
