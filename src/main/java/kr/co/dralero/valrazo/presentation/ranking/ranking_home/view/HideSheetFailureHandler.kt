package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.material3.z0_2

class HideSheetFailureHandler(
    private val sheetState: z0_2,
    private val onDismissRequest: () -> Unit,
) : (Throwable?) -> Unit {
    /**
     * Runs for success, cancellation and failure alike; only sheetState.k() decides whether
     * onDismissRequest fires.
     */
    override fun invoke(cause: Throwable?) {
        if (!sheetState.k()) {
            onDismissRequest()
        }
    }
}
