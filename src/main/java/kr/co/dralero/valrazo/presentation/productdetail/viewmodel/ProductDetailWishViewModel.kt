/*
 * Handles adding and removing a product wish through Rx use cases and reports the resulting wish
 * index on a SharedFlow. On success, insertion emits the index from the response and deletion
 * emits 0, while any failure emits -1 through resetWishIndex. Screen events such as hiding the
 * tooltip or a goods wish being added go out separately as DataState values on LiveData. Tooltip
 * visibility is read from and written through the two commerce-enabled use cases. Rx subscriptions
 * are added to the base class's disposables.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.DataState
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.productdetail.usecase.IsCommerceEnabledUseCase
import kr.co.dralero.valrazo.domain.productdetail.usecase.SetCommerceEnabledUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.DeleteGoodsWishUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.InsertGoodsWishUseCase
import productmodel.Goods
import productmodel.Product
import weekchecker.ValrazoWeekChecker
import wish.WishResponse

class ProductDetailWishViewModel(
    private val insertGoodsWishUseCase: InsertGoodsWishUseCase,
    private val deleteGoodsWishUseCase: DeleteGoodsWishUseCase,
    private val getWishTooltipShownUseCase: IsCommerceEnabledUseCase,
    private val updateWishTooltipShownUseCase: SetCommerceEnabledUseCase,
    private val valrazoWeekChecker: ValrazoWeekChecker,
) : BaseViewModel() {
    /**
     * Created with no replay and no buffer, so an index emitted while nothing collects
     * wishIndexFlow is dropped rather than delivered later.
     */
    private val wishIndexEvents = MutableSharedFlow<Int>()

    val wishIndexFlow: SharedFlow<Int> = wishIndexEvents

    private val mutableEvent = MutableLiveData<DataState<WishViewEvent>>()

    val event: LiveData<DataState<WishViewEvent>> = mutableEvent

    val weekCheckerText get() = valrazoWeekChecker.weekCheckerText()

    /**
     * Read from the use case on every access, so it reflects the latest value written by
     * showWishTooltip or dismissWishTooltip.
     */
    val isWishTooltipShown get() = getWishTooltipShownUseCase()

    fun insertGoodsWish(index: Int) {
        insertGoodsWishUseCase.insertGoodsWish(index)
            .subscribe({ result ->
                result.getOrNull().let { response ->
                    val wishIndex = (response as WishResponse?)?.index ?: 0
                    emitWishIndex(wishIndex)
                }
            }) {
                resetWishIndex()
            }
            .addTo(disposables)
    }

    fun isValrazoWeek() = valrazoWeekChecker.isValrazoWeek()

    fun hideWishTooltip() {
        // This only sends a view event. The stored tooltip flag changes only through
        // dismissWishTooltip.
        mutableEvent.value = DataState(WishViewEvent.TooltipHidden)
    }

    fun emitGoodsWish(
        goods: Goods?,
        product: Product,
    ) {
        // Null goods send no event at all. A goods entry with no index is reported with index 0.
        if (goods == null) return

        mutableEvent.value =
            DataState(
                WishViewEvent.GoodsWishAdded(
                    goods,
                    product,
                    goods.index ?: 0,
                ),
            )
    }

    fun emitWishIndex(index: Int) {
        // emit is a suspending call, so it runs in viewModelScope. That lets the Rx callbacks,
        // which are not coroutines, call this method, and the coroutine is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            wishIndexEvents.emit(index)
        }
    }

    fun resetWishIndex() {
        emitWishIndex(-1)
    }

    fun dismissWishTooltip() {
        // Persists false, whereas hideWishTooltip only sends an event.
        updateWishTooltipShownUseCase(false)
    }

    fun showWishTooltip() {
        updateWishTooltipShownUseCase(true)
    }

    fun deleteGoodsWish(wishIndex: Int) {
        deleteGoodsWishUseCase.deleteGoodsWish(wishIndex)
            .subscribe({
                // After a delete, 0 is emitted as the wish index.
                emitWishIndex(0)
            }) {
                resetWishIndex()
            }.addTo(disposables)
    }

    sealed class WishViewEvent {
        object TooltipHidden : WishViewEvent()
        class GoodsWishAdded(
            val goods: Goods,
            val product: Product,
            val index: Int,
        ) : WishViewEvent()
    }
}
