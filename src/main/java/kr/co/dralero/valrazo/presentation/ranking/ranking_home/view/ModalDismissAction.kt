package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.material3.z0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ModalDismissAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: z0_2,
    private val onDismissRequest: () -> Unit,
) : () -> Unit {
    /**
     * Each call starts a separate job; afterwards onDismissRequest runs only if sheetState.k() is
     * false.
     */
    override fun invoke() {
        coroutineScope
            .launch {
                HideSheetCoroutineInlined(sheetState).invoke(this)
            }.invokeOnCompletion(HideSheetFailureHandler(sheetState, onDismissRequest))
    }
}
