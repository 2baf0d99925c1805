package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.material3.z0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowSheetAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: z0_2,
    private val onDismissRequest: () -> Unit,
) : () -> Unit {
    /**
     * Launches HideSheetCoroutine; once the job ends, onDismissRequest runs only if sheetState.k()
     * is false.
     */
    override fun invoke() {
        coroutineScope
            .launch {
                HideSheetCoroutine(sheetState).invoke(this)
            }.invokeOnCompletion(HideSheetCompletionHandler(sheetState, onDismissRequest))
    }
}
