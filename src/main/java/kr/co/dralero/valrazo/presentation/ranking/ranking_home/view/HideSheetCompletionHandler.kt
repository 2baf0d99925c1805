package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class HideSheetCompletionHandler(
    private val sheetState: SheetState,
    private val onDismissRequest: () -> Unit,
) : (Throwable?) -> Unit {
    /**
     * Runs on every outcome of the job; cause is ignored, and dismissal depends only on isVisible.
     */
    override fun invoke(cause: Throwable?) {
        if (!sheetState.isVisible) {
            onDismissRequest()
        }
    }
}
