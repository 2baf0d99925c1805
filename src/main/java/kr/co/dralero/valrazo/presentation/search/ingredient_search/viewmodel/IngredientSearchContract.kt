package kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import ingredient.IngredientListItem
import ingredient.SelectionItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kr.co.dralero.valrazo.presentation.search.model.IngredientSearchBundle

/**
 * An ingredient folder's page (IngredientFolderDetailActivity): the ingredients of one of the
 * user's favourite folders, or of a dictionary group, each chosen to include or to exclude (one by
 * one or all at once, at most [IngredientSearchViewModel.MAX_SELECTION]), then searched for their
 * products.
 */
class IngredientSearchContract(private val apiService: ApiService) : ViewModel() {

    data class ViewState(
        val title: String = "",
        val tooltip: String = "",
        val ingredients: ImmutableList<IngredientListItem> = persistentListOf(),
        val selectedItems: ImmutableList<SelectionItem> = persistentListOf(),
        val isLoading: Boolean = false,
    ) {
        val selectedIngredients: ImmutableList<SelectionItem> get() = selectedItems

        /** True once as many ingredients are chosen as one search takes. */
        val isExcludedFilter: Boolean get() = selectedItems.size >= IngredientSearchViewModel.MAX_SELECTION

        /** The ingredient's choice: true to include, false to exclude, null not chosen. */
        fun containsIngredientSelection(id: Int): Boolean? = selectedItems.firstOrNull { it.id == id }?.isIncluded

        fun toSearchBundle() = IngredientSearchBundle(
            selectedItems.filter { it.isIncluded }.joinToString(",") { it.name },
            selectedItems.filter { !it.isIncluded }.joinToString(",") { it.name },
        )
    }

    /** What the page tells once: an ingredient already chosen the other way ([isExcluded]: as excluded). */
    sealed class ViewEvent {
        data class ShowAlreadyMessage(val isExcluded: Boolean) : ViewEvent()
    }

    sealed class Event {
        /** A favourite folder by its [id] (0 or more), else the dictionary group [groupType]. */
        data class Init(val id: Int, val name: String, val groupType: String, val description: String, val sessionId: String) : Event()
        data class SelectAll(val include: Boolean) : Event()
        data class ItemChanged(val id: Int, val include: Boolean?) : Event()
        data class ItemRemoved(val id: Int) : Event()
        data class SelectedItemRemoved(val id: Int) : Event()
        object ResetAll : Event()
    }

    private val _state = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = _state.asStateFlow()

    private val _sideEffect = MutableSharedFlow<ViewEvent>(extraBufferCapacity = 1)
    val sideEffect: Flow<ViewEvent> = _sideEffect

    /** The entrance visit that opened the page, handed on to the folders that it opens. */
    var sessionId: String = ""
        private set

    fun process(event: Event) {
        when (event) {
            is Event.Init -> init(event)
            is Event.SelectAll -> {
                // The ones chosen the other way stay so, and the page says that they already are.
                val state = _state.value
                val others = state.ingredients.filter { state.containsIngredientSelection(it.id) == !event.include }.map { it.id }.toSet()
                if (others.isNotEmpty()) _sideEffect.tryEmit(ViewEvent.ShowAlreadyMessage(event.include))
                val kept = state.selectedItems.filter { it.id in others }
                val chosen = state.ingredients.filter { it.id !in others && it !is IngredientListItem.FolderItem }
                    .take(IngredientSearchViewModel.MAX_SELECTION - kept.size).map { selection(it, event.include) }
                _state.value = state.copy(selectedItems = (kept + chosen).toImmutableList())
            }
            is Event.ItemChanged -> if (event.include == null) drop(event.id) else _state.update { state ->
                val item = state.ingredients.firstOrNull { it.id == event.id } ?: return@update state
                val rest = state.selectedItems.filterNot { it.id == event.id }
                if (rest.size >= IngredientSearchViewModel.MAX_SELECTION) state
                else state.copy(selectedItems = (rest + selection(item, event.include)).toImmutableList())
            }
            is Event.ItemRemoved -> drop(event.id)
            is Event.SelectedItemRemoved -> drop(event.id)
            Event.ResetAll -> _state.update { it.copy(selectedItems = persistentListOf()) }
        }
    }

    private fun selection(item: IngredientListItem, include: Boolean) =
        SelectionItem.Ingredient(item.id, item.name, include, (item as? IngredientListItem.DefaultItem)?.grade)

    private fun drop(id: Int) = _state.update { state -> state.copy(selectedItems = state.selectedItems.filterNot { it.id == id }.toImmutableList()) }

    /** Loads the folder's ingredients; a failed load (or a guest's folder) shows none. */
    private fun init(event: Event.Init) {
        sessionId = event.sessionId
        _state.update { it.copy(title = event.name, tooltip = event.description, isLoading = true) }
        viewModelScope.launch {
            val items = runCatching {
                if (event.id >= 0) {
                    apiService.getFavoriteIngredientFolders(false, true).await().data.orEmpty()
                        .firstOrNull { it.id == event.id }?.ingredients.orEmpty()
                        .map { IngredientListItem.DefaultItem(it.id, it.name, it.ewgGrade) }
                } else {
                    apiService.getIngredientsByGroup(event.groupType).await().data.orEmpty()
                        .map { IngredientListItem.DefaultItem(it.id, it.name, it.ewgGrade) }
                }
            }.getOrDefault(emptyList())
            _state.update { it.copy(ingredients = items.toImmutableList(), isLoading = false) }
        }
    }
}
