/*
 * Collects view-model effects from a flow, with emit delegating to emitState. On a ShowResult
 * effect it passes any non-null result to onResult and then shows the snackbar in the given scope.
 * It ignores every other effect type.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel
import kr.co.valrazo.designsystem.component.snackbar.SnackBarState

internal class SnackbarMessageCollector(
    private val snackBarState: SnackBarState,
    private val scope: CoroutineScope,
    private val onResult: (Boolean) -> Unit,
) : FlowCollector<IngredientSearchViewModel.IngredientSearchEffect> {
    suspend fun emitState(state: IngredientSearchViewModel.IngredientSearchEffect) {
        if (state is IngredientSearchViewModel.IngredientSearchEffect.ShowResult) {
            // A null result skips onResult, but the snackbar is still shown afterwards.
            state.result?.let(onResult)
            snackBarState.show(scope)
        }
    }

    override suspend fun emit(value: IngredientSearchViewModel.IngredientSearchEffect) {
        emitState(value)
    }
}
