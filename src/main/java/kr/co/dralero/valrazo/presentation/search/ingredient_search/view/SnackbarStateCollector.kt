/*
 * Collects ingredient search effects from a flow; for a message effect it reports the effect's
 * result flag and then shows the snackbar.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchContract.IngredientSearchEffect
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchContract.IngredientSearchEffect.ShowMessageEffect
import kr.co.valrazo.designsystem.component.snackbar.SnackBarState

class SnackbarStateCollector(
    private val onMessageShown: (Boolean) -> Unit,
    private val snackBarState: SnackBarState,
    private val scope: CoroutineScope
) : FlowCollector<IngredientSearchEffect> {

    /**
     * Flow collection is sequential, so the next effect is not delivered until handleState
     * returns.
     */
    override suspend fun emit(value: IngredientSearchEffect) {
        handleState(value)
    }

    suspend fun handleState(effect: IngredientSearchEffect) {
        when (effect) {
            is ShowMessageEffect -> {
                onMessageShown.invoke(effect.result)
                // Shows the snackbar in the scope given at construction, not the context of this
                // suspend call.
                snackBarState.show(scope)
            }
        }
    }
}
