package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.material3.z0_2
import kotlinx.coroutines.CoroutineScope

class HideSheetCoroutineInlined(
    private val sheetState: z0_2,
) {
    /**
     * Same body as HideSheetCoroutine; ModalDismissAction runs it inside its launched job.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.j()
    }
}
