package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.material3.z0_2

class HideSheetCompletionHandler(
    private val sheetState: z0_2,
    private val onDismissRequest: () -> Unit,
) : (Throwable?) -> Unit {
    /**
     * Runs on every outcome of the job; cause is ignored, and dismissal depends only on k().
     */
    override fun invoke(cause: Throwable?) {
        if (!sheetState.k()) {
            onDismissRequest()
        }
    }
}
