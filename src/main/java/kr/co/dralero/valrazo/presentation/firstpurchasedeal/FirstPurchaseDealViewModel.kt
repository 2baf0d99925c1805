package kr.co.dralero.valrazo.presentation.firstpurchasedeal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import entrance.EntranceUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.ProductDetail

/**
 * The first-purchase (welcome) deal: the deal event whose welcome offer is shown, if any; on a goods detail, the
 * member's deal for the shown product (its entrance, the deal goods' guide and other goods, the CTA's deal state).
 */
class FirstPurchaseDealViewModel(private val apiService: ApiService) : ViewModel() {

    private val mutableWelcomeDealEventId = MutableStateFlow<Int?>(null)
    val welcomeDealEventId: StateFlow<Int?> = mutableWelcomeDealEventId

    /** The goods detail that the host shows (the host sets it). */
    val productDetail = MutableStateFlow<ProductDetail?>(null)

    /** The member's deal for the shown product; none until it loads, and none when it fails. */
    data class UiState(val firstDealInfo: FirstPurchaseDealInfo? = null)

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState

    private fun <T> derived(read: (FirstPurchaseDealInfo?) -> T): StateFlow<T> =
        mutableUiState.map { read(it.firstDealInfo) }.stateIn(viewModelScope, SharingStarted.Eagerly, read(null))

    val entranceUiState: StateFlow<EntranceUiState> = derived { info ->
        info?.entrance?.let { EntranceUiState.Content(it.text, it.icon, it.link) } ?: EntranceUiState.None
    }
    val ingredients: StateFlow<List<String>> = derived { it?.ingredients.orEmpty() }
    val otherGoods: StateFlow<List<FirstPurchaseDealInfo.OtherGoods>> = derived { it?.otherGoods.orEmpty() }
    val isFirstDeal: StateFlow<Boolean> = derived { it?.isFirstDeal == true }
    val isFirstDealTarget: StateFlow<Boolean> = derived { it?.isFirstDealTarget == true }

    /** The band over the CTA (the least order that takes the deal goods): a deal goods seen by a target. */
    val showFirstDealBandBanner: StateFlow<Boolean> = derived { it?.isFirstDeal == true && it.isFirstDealTarget }

    fun dispatchIntent(intent: FirstPurchaseDealIntent) {
        when (intent) {
            is FirstPurchaseDealIntent.Show -> mutableWelcomeDealEventId.value = intent.eventId
            is FirstPurchaseDealIntent.ProductLoaded -> viewModelScope.launch {
                mutableUiState.value = UiState(runCatching { apiService.getFirstPurchaseDeal(intent.productId).data }.getOrNull())
            }
        }
    }

    fun handleIntent(intent: FirstPurchaseDealIntent) = dispatchIntent(intent)
}
