package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class HideSheetCoroutine(
    private val sheetState: SheetState,
) {
    /**
     * Suspends for as long as sheetState.hide() does; ShowSheetAction runs this inside a launched
     * job.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
