package kr.co.dralero.valrazo.presentation.shopping.viewmodel

import androidx.lifecycle.viewModelScope
import dq.ShoppingFilterEvent.FilterState
import dq.ShoppingFilterIntent.FilterIntent
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import zp.ViewIntent
import zp.ViewEvent
import event.CartEvent

class ShoppingIntentViewModel : BaseViewModel() {

    // Internal flow of filter states built from filter intents
    private val _intentEvents = MutableSharedFlow<ViewEvent>()

    // Exposed flow to observe filter state changes
    val intentEventsFlow: SharedFlow<ViewEvent> = _intentEvents

    private fun emitFilterState(filterIntent: FilterIntent) {
        // With no replay or buffer, emit suspends until every current collector takes the state,
        // so it runs in viewModelScope. A state emitted while nothing collects is dropped.
        viewModelScope.launch {
            _intentEvents.emit(
                FilterState(
                    filterIntent.categoryCode,
                    filterIntent.subCategoryCode,
                    filterIntent.categoryName,
                    filterIntent.subCategoryName,
                    filterIntent.attributeId,
                    filterIntent.brandIds,
                    filterIntent.brandNames,
                    filterIntent.minPrice,
                    filterIntent.maxPrice,
                    filterIntent.orderType,
                    filterIntent.onlyValrazo,
                    filterIntent.onlyLimitedPrice,
                    filterIntent.keyword
                )
            )
        }
    }

    fun processIntent(intent: ViewIntent) {
        // A cart add that a page asks for goes on to the screen as it is; other intents are ignored.
        when (intent) {
            is FilterIntent -> emitFilterState(intent)
            is CartEvent.AddToCart -> viewModelScope.launch { _intentEvents.emit(intent) }
        }
    }
}
