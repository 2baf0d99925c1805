package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.material3.z0_2
import kotlinx.coroutines.CoroutineScope

class HideSheetCoroutine(
    private val sheetState: z0_2,
) {
    /**
     * Suspends for as long as sheetState.j() does; ShowSheetAction runs this inside a launched
     * job.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.j()
    }
}
