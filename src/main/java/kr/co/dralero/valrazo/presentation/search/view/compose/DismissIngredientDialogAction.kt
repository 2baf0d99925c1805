/*
 * Callable that resets the shared ingredient dialog status to null, which FilterBottomSheetContent
 * and IngredientFolderSelectAction also write.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.runtime.MutableState

class DismissIngredientDialogAction(
    private val ingredientSelectDialogStatus: MutableState<Boolean?>
): () -> Unit {
    override fun invoke() {
        ingredientSelectDialogStatus.value = null
    }
}
