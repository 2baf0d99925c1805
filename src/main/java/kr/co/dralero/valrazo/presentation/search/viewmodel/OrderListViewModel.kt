/*
 * Holds order search state for observers: a list of orders, the selected order and a one-off event
 * wrapped in DataState. Each is exposed read-only as LiveData backed by a private MutableLiveData.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.DataState
import order.SearchOrder

class OrderListViewModel : BaseViewModel() {

    private val _orders = MutableLiveData<List<SearchOrder>>()
    val orders: LiveData<List<SearchOrder>> = _orders

    private val _selectedOrder = MutableLiveData<SearchOrder>()
    val selectedOrder: LiveData<SearchOrder> = _selectedOrder

    private val _event = MutableLiveData<DataState<SearchOrder>>()
    val event: LiveData<DataState<SearchOrder>> = _event

    /**
     * These setters assign value directly, so they must be called on the main thread, because
     * LiveData's setValue throws elsewhere.
     */
    fun postOrders(orders: List<SearchOrder>) {
        _orders.value = orders
    }

    fun postEvent(order: SearchOrder) {
        _event.value = DataState(order)
    }

    fun postSelectedOrder(order: SearchOrder) {
        _selectedOrder.value = order
    }
}
