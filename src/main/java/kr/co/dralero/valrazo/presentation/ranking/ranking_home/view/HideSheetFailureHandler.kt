package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class HideSheetFailureHandler(
    private val sheetState: SheetState,
    private val onDismissRequest: () -> Unit,
) : (Throwable?) -> Unit {
    /**
     * Runs for success, cancellation and failure alike; only sheetState.isVisible decides whether
     * onDismissRequest fires.
     */
    override fun invoke(cause: Throwable?) {
        if (!sheetState.isVisible) {
            onDismissRequest()
        }
    }
}
