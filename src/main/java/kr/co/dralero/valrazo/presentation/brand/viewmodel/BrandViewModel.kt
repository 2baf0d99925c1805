/*
 * Drives a brand page. Loaded stores the brand id, points the web state at the brand's page under
 * webDomain, and reads the brand from the API; the brand's name then fills the title, the share
 * data and a search deep link. dispatchIntent maps top bar taps to one-off Events. loadingState is
 * raised around the brand request and also between ShareStarted and ShareLinkReceived. Each load
 * sets the uiState, brandIds and webState flows together, and a reading that finishes for an older
 * brand id is discarded.
 */
package kr.co.dralero.valrazo.presentation.brand.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import webstate.WebViewState
import zp.ViewEvent
import zp.ViewIntent

/**
 * A brand's page (BrandActivity): the brand's web page on the web domain, and its top bar: the
 * brand's name (a tap opens the cart), sharing the brand, and the search in the brand's products.
 * The share and the search show once the brand is read from `brands/{brand_id}`.
 */
class BrandViewModel(private val apiService: ApiService, private val webDomain: String) : ViewModel() {

    sealed interface Intent : ViewIntent {
        data class Loaded(val brandId: Int) : Intent
        data object Resumed : Intent
        data object ShareStarted : Intent
        data object ShareLinkReceived : Intent
    }

    sealed interface TopBarIntent : ViewIntent {
        data object BackClicked : TopBarIntent
        data class ShareClicked(val data: ShareData) : TopBarIntent
        data class SearchClicked(val deepLink: String) : TopBarIntent
        data object CartClicked : TopBarIntent
    }

    sealed interface ShareData {
        data class Brand(
            val link: String,
            val message: String,
            val imageUrl: String?,
            val description: String,
            val isSpecial: Boolean,
        ) : ShareData
    }

    sealed interface Event : ViewEvent {
        data object Finish : Event
        data class Share(val data: ShareData.Brand) : Event
        data class Deeplink(val uri: Uri) : Event
        data object CreateCart : Event
    }

    data class Loading(val isLoading: Boolean)

    data class UiState(
        val brandId: Int = -1,
        val title: String = "",
        val share: Share? = null,
        val search: Search? = null,
    ) {
        data class Share(val link: String, val message: String, val imageUrl: String?, val description: String, val isSpecial: Boolean)
        data class Search(val deepLink: String)
    }

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState

    private val mutableLoadingState = MutableStateFlow(Loading(false))
    val loadingState: StateFlow<Loading> = mutableLoadingState

    private val mutableWebState = MutableStateFlow<WebViewState?>(null)
    val webState: StateFlow<WebViewState?> = mutableWebState

    /**
     * Mirrors uiState.brandId as a flow of its own, and stays -1 until a brand is loaded.
     */
    private val mutableBrandIds = MutableStateFlow(-1)
    val brandIds: StateFlow<Int> = mutableBrandIds

    /**
     * Gets true on each back tap, alongside the Finish event. One buffered slot lets tryEmit
     * succeed while a collector is busy with the previous value.
     */
    private val mutableCloseEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val closeEvents: SharedFlow<Boolean> = mutableCloseEvents

    /**
     * Eight buffered slots let emit return without waiting for a slow collector, until they fill.
     */
    private val mutableEvents = MutableSharedFlow<ViewEvent>(extraBufferCapacity = 8)
    val events: SharedFlow<ViewEvent> = mutableEvents

    fun dispatchIntent(intent: ViewIntent) {
        when (intent) {
            is Intent.Loaded -> load(intent.brandId)
            // Back on the screen: a brand whose reading failed is read again.
            Intent.Resumed -> mutableUiState.value.let { if (it.brandId != -1 && it.share == null) readBrand(it.brandId) }
            // ShareStarted and ShareLinkReceived bracket the creation of the share link. They
            // write the same loadingState flow that readBrand writes.
            Intent.ShareStarted -> mutableLoadingState.value = Loading(true)
            Intent.ShareLinkReceived -> mutableLoadingState.value = Loading(false)
            TopBarIntent.BackClicked -> {
                mutableCloseEvents.tryEmit(true)
                send(Event.Finish)
            }
            is TopBarIntent.ShareClicked -> (intent.data as? ShareData.Brand)?.let { send(Event.Share(it)) }
            is TopBarIntent.SearchClicked -> send(Event.Deeplink(Uri.parse(intent.deepLink)))
            TopBarIntent.CartClicked -> send(Event.CreateCart)
        }
    }

    /** The page of [brandId] on the web domain; -1 (no brand given) loads nothing. */
    private fun load(brandId: Int) {
        if (brandId == -1) return
        // A fresh UiState drops the previous brand's title, share and search, so they stay hidden
        // until this brand's reading succeeds.
        mutableUiState.value = UiState(brandId = brandId)
        mutableBrandIds.value = brandId
        // appendEncodedPath adds the path unescaped. For brand 7, brands/7/page is appended after
        // whatever path webDomain already has.
        mutableWebState.value = WebViewState(Uri.parse(webDomain).buildUpon().appendEncodedPath("brands/$brandId/page").build().toString())
        readBrand(brandId)
    }

    private fun readBrand(brandId: Int) {
        viewModelScope.launch {
            mutableLoadingState.value = Loading(true)
            // runCatching turns any failure of the request, and a null data field, into null. The
            // share then stays null, which is the condition Resumed checks before reading the
            // brand again.
            val brand = runCatching { apiService.getBrand(brandId).data }.getOrNull()
            mutableLoadingState.value = Loading(false)
            // Drops a result for a brand that is no longer shown. If Loaded arrived with another
            // id while this request ran, the newer reading owns the state.
            if (brand == null || mutableUiState.value.brandId != brandId) return@launch
            // Builds the search deep link with the brand id and name as query parameters.
            // appendQueryParameter encodes the name, so spaces or symbols in it survive.
            val search = Uri.Builder().scheme("beautyapp").authority("brand_search_product")
                .appendQueryParameter("brand_id", brandId.toString()).appendQueryParameter("brand_name", brand.name).build()
            mutableUiState.update {
                it.copy(
                    title = brand.name,
                    // The brand model carries no brand-hall flag: a brand's page is shared as a plain one.
                    share = UiState.Share("beautyapp://brand?id=$brandId", brand.name, brand.imageUrl, brand.name, false),
                    search = UiState.Search(search.toString()),
                )
            }
        }
    }

    /**
     * Launches the emit so that dispatchIntent can stay a plain function. The buffer usually lets
     * it return at once.
     */
    private fun send(event: ViewEvent) {
        viewModelScope.launch { mutableEvents.emit(event) }
    }
}
