package kr.co.dralero.valrazo.presentation.recentlyviewed

import androidx.compose.foundation.ScrollState
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import product.AwardProduct

/**
 * The recommendation list that opens under a search row: which row it is open under, what it
 * recommends, and what the rows hand in while it shows.
 */
class RecentlyViewedViewModel : ViewModel() {

    /** What a list recommends: its title, for the product it was opened under. */
    data class Recommendation(val productId: Int, val title: String)

    /**
     * The open list, if any: the product row it is open under, its recommendation and products,
     * its kept scroll position, whether its tooltip shows, and the rows whose opening has played.
     */
    data class State(
        val expandedProductId: Int? = null,
        val recommendation: Recommendation? = null,
        val products: List<AwardProduct> = emptyList(),
        val scrollState: ScrollState? = null,
        val isTooltipVisible: Boolean = false,
        val animatedProductIds: Set<Int> = emptySet(),
    ) {
        fun isExpanded(productId: Int): Boolean = expandedProductId == productId
    }

    /** What the rows hand in. */
    sealed interface Event {
        data class ExpandAnimationFinished(val productId: Int) : Event
        data class ClickTooltip(val recommendation: Recommendation, val state: State) : Event
        data class ClickProduct(val recommendation: Recommendation, val state: State) : Event
        data class ImpressProduct(val recommendation: Recommendation, val state: State) : Event
        data class ImpressProductLink(val recommendation: Recommendation, val state: State) : Event
    }

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /** While a list is open, only the row it is open under can be chosen; with none open, any. */
    fun isSelectableAt(position: Int): Boolean =
        _state.value.expandedProductId.let { it == null || it == position }

    fun dispatchIntent(event: Event) {
        when (event) {
            is Event.ExpandAnimationFinished ->
                _state.update { it.copy(animatedProductIds = it.animatedProductIds + event.productId) }
            is Event.ClickTooltip -> _state.update { it.copy(isTooltipVisible = !it.isTooltipVisible) }
            // A product tap closes the list: the product's screen takes over.
            is Event.ClickProduct -> _state.value = State()
            is Event.ImpressProduct, is Event.ImpressProductLink -> Unit
        }
    }

    /** What a search list hands in: a product whose screen the user has just come back from. */
    sealed interface Action {
        data class AddViewedProduct(val productId: Int) : Action
    }

    private val _events = MutableSharedFlow<Action>(extraBufferCapacity = 1)

    /** Each product viewed; the list redraws its rows. */
    val events: SharedFlow<Action> = _events

    /** The product just viewed opens its recommendations; the list is told. */
    fun dispatch(action: Action) {
        when (action) {
            is Action.AddViewedProduct -> _state.update { it.copy(expandedProductId = action.productId) }
        }
        _events.tryEmit(action)
    }
}
