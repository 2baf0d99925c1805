/*
 * Holds the review-pick section's state in a StateFlow and turns the screen's actions into one-off
 * ViewEvents on a buffered channel. Refresh is the only action that changes state: it fetches the
 * summaries and replaces the whole state with the Remote Config title and the list. Every other
 * action is echoed as its matching ViewEvent, so navigation and logging are left to whatever
 * collects events. The variant is read lazily from Remote Config and stays fixed for the
 * instance's life.
 */
package kr.co.dralero.valrazo.presentation.home.viewmodel

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import entity.PickedReview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager

/**
 * The home screen's review picks: the reviews of GET reviews/summaries under Remote Config's
 * home_review_title. Remote Config's home_review_experiment picks the variant: A shows no section,
 * B and C load it. Taps and impressions come back as [ViewEvent]s for the screen to carry out.
 */
class ReviewPickViewModel(private val apiService: ApiService) : ViewModel() {

    /**
     * Only the names are matched against Remote Config's value; type is the number that statusType
     * exposes.
     */
    enum class Status(val type: Int) { A(0), B(1), C(2) }

    sealed class Action {
        data object Refresh : Action()
        data class ReviewClick(val reviewId: Int) : Action()
        data class ReviewClickLog(val reviewId: Int, val index: Int) : Action()
        data class ProductClick(val productId: Int) : Action()
        data class ProductClickLog(val productId: Int, val reviewId: Int, val index: Int) : Action()
        data class ReviewImpressionLog(val reviewId: Int, val index: Int) : Action()
        data class ProductImpressionLog(val productId: Int, val reviewId: Int, val index: Int) : Action()
    }

    sealed class ViewEvent {
        data class OpenReview(val reviewId: Int) : ViewEvent()
        data class OpenProduct(val productId: Int) : ViewEvent()
        data class ReviewView(val reviewId: Int, val index: Int) : ViewEvent()
        data class ReviewImpression(val reviewId: Int, val index: Int) : ViewEvent()
        data class ProductClick(val productId: Int, val reviewId: Int, val index: Int) : ViewEvent()
        data class ProductImpression(val productId: Int, val reviewId: Int, val index: Int) : ViewEvent()
    }

    /**
     * isError sits beside the last successful title and reviews, so they stay shown after a failed
     * refresh. A later success builds a fresh state with isError false.
     */
    data class ReviewPickState(val title: String = "", val reviews: List<PickedReview> = emptyList(), val isError: Boolean = false)

    /** Read once, on the first use: later Remote Config changes are not seen by this instance. */
    val statusType: Int by lazy {
        /**
         * Matching uses the exact, case-sensitive name, so any value other than "A", "B" or "C"
         * falls back to A, type 0.
         */
        Status.entries.firstOrNull { it.name == RemoteConfigManager.getHomeReviewExperiment() }?.type ?: Status.A.type
    }

    private val _state = MutableStateFlow(ReviewPickState())
    val state: StateFlow<ReviewPickState> = _state

    /**
     * send queues into this buffer with trySend, which never suspends. Events raised while nothing
     * collects wait here until the buffer fills.
     */
    private val _events = Channel<ViewEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector. With two collectors, they split the
     * events between them rather than each seeing all of them.
     */
    val events: Flow<ViewEvent> = _events.receiveAsFlow()

    /**
     * Set by the screen through updateLayoutCoordinates; nothing in this class reads it.
     */
    var layoutCoordinates: LayoutCoordinates? = null
        private set

    fun updateLayoutCoordinates(layoutCoordinates: LayoutCoordinates) {
        this.layoutCoordinates = layoutCoordinates
    }

    /**
     * Returns at once on the caller's thread: load launches its own coroutine, and every other
     * branch only queues an event.
     */
    fun send(action: Action) {
        when (action) {
            Action.Refresh -> load()
            is Action.ReviewClick -> _events.trySend(ViewEvent.OpenReview(action.reviewId))
            is Action.ReviewClickLog -> _events.trySend(ViewEvent.ReviewView(action.reviewId, action.index))
            is Action.ProductClick -> _events.trySend(ViewEvent.OpenProduct(action.productId))
            is Action.ProductClickLog -> _events.trySend(ViewEvent.ProductClick(action.productId, action.reviewId, action.index))
            is Action.ReviewImpressionLog -> _events.trySend(ViewEvent.ReviewImpression(action.reviewId, action.index))
            is Action.ProductImpressionLog -> _events.trySend(ViewEvent.ProductImpression(action.productId, action.reviewId, action.index))
        }
    }

    /** A failed load keeps what was shown before. */
    private fun load() {
        viewModelScope.launch {
            // A null list becomes empty through orEmpty, which counts as a success and clears the
            // reviews. When two refreshes overlap, the one that finishes last decides the state.
            runCatching { apiService.getReviewSummaries().data.orEmpty() }
                .onSuccess { reviews -> _state.value = ReviewPickState(RemoteConfigManager.getHomeReviewTitle(), reviews) }
                .onFailure { _state.update { it.copy(isError = true) } }
        }
    }
}
