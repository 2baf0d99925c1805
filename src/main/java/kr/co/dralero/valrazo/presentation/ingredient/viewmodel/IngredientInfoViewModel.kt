/*
 * Holds the name and web address of one ingredient's information page as a StateFlow. A Load
 * action replaces the whole state, with the address made of webBaseUrl followed by
 * "ingredients/{id}/info". Before any Load, both values are empty strings.
 */
package kr.co.dralero.valrazo.presentation.ingredient.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** An ingredient's information page: its web page on the site ([webBaseUrl]) and what a share names. */
class IngredientInfoViewModel(private val webBaseUrl: String) : ViewModel() {

    data class UiState(private val ingredientName: String = "", private val externalUrl: String = "") {
        /**
         * Every state returns the same CONTENT_TYPE.
         */
        fun contentType(): String = CONTENT_TYPE
        fun ingredientName(): String = ingredientName
        fun externalUrl(): String = externalUrl
    }

    sealed interface Action {
        data class Load(val ingredientId: Int, val ingredientName: String) : Action
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * The path is appended to webBaseUrl directly, so the base must end with a slash. For example,
     * id 12 gives "<base>ingredients/12/info".
     */
    fun onEvent(action: Action) = when (action) {
        is Action.Load -> _uiState.value = UiState(action.ingredientName, "${webBaseUrl}ingredients/${action.ingredientId}/info")
    }

    companion object {
        const val CONTENT_TYPE = "ingredient_info"
    }
}
