/*
 * Suspending wrapper that hides the given sheet state; ModalDismissAction runs it inside a
 * launched job whose completion triggers HideSheetFailureHandler.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class HideSheetCoroutineInlined(
    private val sheetState: SheetState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
