/*
 * Drives a points screen. View intents are mapped by mapIntent to actions, and handleAction turns
 * each action into state or effect updates. The current point value from GetUserPointUseCase feeds
 * uiState. A paged point list and a permission-state stream from GetUserPointListUseCase feed
 * benefitPointStateFlow and error reporting. One-off events such as snackbars, deep links,
 * impression and click reports and closing go out through effectFlow, and each list reload cancels
 * the previous one before starting.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import base.BaseViewModel3
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.user.usecase.GetUserPointListUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserPointUseCase
import kr.co.dralero.valrazo.presentation.util.ResourceProvider
import model.Point
import mvi.HomeAction
import mvi.UiState
import mvi.ViewIntent
import resources.StringResources
import snackbar.SnackBarStyles
import snackbar.SnackBarType

@HiltViewModel
class UserPointViewModel @Inject constructor(
    private val resourcesProvider: ResourceProvider,
    private val getUserPointUseCase: GetUserPointUseCase,
    private val getUserPointListUseCase: GetUserPointListUseCase
) : BaseViewModel3<ViewIntent, HomeAction>() {

    /**
     * Starts at Point(-1), and a failed load writes the same value back, so the view sees no
     * difference between not yet loaded and failed.
     */
    data class UserPoint(val point: Point = Point(-1))

    /**
     * The timestamp is reset on every reload, so each reload yields a new state value even when
     * the list flow is otherwise equal.
     */
    data class BenefitPoint(
        val benefitPoints: Flow<PagingData<Point>> = flowOf(PagingData.empty()),
        val timestamp: Long = System.currentTimeMillis()
    )

    private val userPointState: MutableStateFlow<UserPoint> = MutableStateFlow(UserPoint())
    val uiState: StateFlow<UserPoint> = userPointState

    private val benefitPointState: MutableStateFlow<BenefitPoint> = MutableStateFlow(BenefitPoint())
    val benefitPointStateFlow: StateFlow<BenefitPoint> = benefitPointState

    /**
     * Has no replay or buffer, so an effect emitted while nothing is collecting is dropped, and
     * emit suspends until current collectors take it.
     */
    private val effects: MutableSharedFlow<ViewEffect> = MutableSharedFlow()
    val effectFlow: SharedFlow<ViewEffect> = effects

    /**
     * Holds the coroutine of the latest Reload; that coroutine is also the scope the paged flow is
     * cached in.
     */
    private var reloadJob: Job? = null

    /**
     * Each intent has a matching ViewAction, and most also have a matching ViewEffect.
     */
    sealed class UserPointIntent : ViewIntent {
        object ReloadIntent : UserPointIntent()
        object LoadIntent : UserPointIntent()
        object RefreshIntent : UserPointIntent()
        object DismissIntent : UserPointIntent()

        data class OpenDeepLink(val deepLink: String) : UserPointIntent()
        data class ImpressionPoint(val isCompleted: Boolean, val id: Int, val index: Int) : UserPointIntent()
        data class ClickPoint(val isCompleted: Boolean, val id: Int, val index: Int) : UserPointIntent()
        object BackIntent : UserPointIntent()
        data class ImpressionPointBraze(val tabName: String) : UserPointIntent()
    }

    sealed class ViewAction : HomeAction {
        object Load : ViewAction()
        object Reload : ViewAction()
        object Refresh : ViewAction()
        object Dismiss : ViewAction()

        data class OpenDeepLink(val deepLink: String) : ViewAction()
        data class ImpressionPoint(val isCompleted: Boolean, val id: Int, val index: Int) : ViewAction()
        data class ClickPoint(val isCompleted: Boolean, val id: Int, val index: Int) : ViewAction()
        object Back : ViewAction()
        data class ImpressionPointBraze(val tabName: String) : ViewAction()
    }

    sealed class ViewEffect : UiState {
        data class SnackBar(val message: String, val icon: SnackBarType, val key: Long) : ViewEffect()
        object RefreshEffect : ViewEffect()

        data class OpenDeepLink(val deepLink: String) : ViewEffect()
        data class ImpressionPoint(val isCompleted: Boolean, val id: Int, val index: Int) : ViewEffect()
        data class ClickPoint(val isCompleted: Boolean, val id: Int, val index: Int) : ViewEffect()
        object ClosePointEffect : ViewEffect()
        data class ImpressionPointBraze(val tabName: String) : ViewEffect()
    }

    override fun handleAction(action: HomeAction) {
        when (action) {
            is ViewAction.Load -> {
                // Each Load starts a new collection without cancelling an earlier one, so
                // overlapping loads can each show and hide loading.
                viewModelScope.launch {
                    getUserPointUseCase.execute()
                        .onStart {
                            showLoading()
                        }
                        .onCompletion {
                            // onCompletion runs on success, failure and cancellation, so
                            // the loading flag is cleared in every case.
                            hideLoading()
                        }
                        .catch {
                            // Any error from the point use case resets the point to -1 instead of
                            // keeping the last value.
                            userPointState.update {
                                it.copy(point = Point(-1))
                            }
                        }
                        .collect { point ->
                            userPointState.update {
                                // Only the value is carried over, wrapped in a fresh Point.
                                it.copy(point = Point(point.value))
                            }
                        }
                }
            }
            is ViewAction.Reload -> {
                // Clears the list first, so the view shows an empty page until the new pages
                // arrive.
                refreshBenefitPoints()
                // Cancelling the old job also cancels its cachedIn scope and its permission
                // collection, so stale pages and errors stop arriving.
                reloadJob?.cancel()
                reloadJob = viewModelScope.launch {
                    // Always asks for page 0 with PAGE_SIZE items; later pages come through the
                    // returned paging flow.
                    val (benefitPoints, permissionState) = getUserPointListUseCase.execute(page = 0, size = PAGE_SIZE)
                    // cachedIn keeps loaded pages in this load's coroutine, so collecting the flow
                    // again does not refetch them.
                    benefitPointState.update {
                        it.copy(
                            benefitPoints = benefitPoints.cachedIn(this),
                            timestamp = System.currentTimeMillis()
                        )
                    }

                    // The loading flag is raised when collection starts and is cleared only by a
                    // page 0 update, so it stays up until one arrives.
                    permissionState.onStart {
                        showLoading()
                    }.collect {
                        // Every update for page 0 clears the loading flag, not just the first one.
                        if (it.page == 0) {
                            hideLoading()
                        }
                        // Errors are only reported for pages after the first
                        if (it.error == null || it.page <= 0) {
                            // For example, an error on page 0 gets no snackbar here, while an
                            // error on page 2 does.
                            return@collect
                        }

                        // The key is the current time, so two identical error messages still form
                        // distinct SnackBar values.
                        effects.emit(
                            ViewEffect.SnackBar(
                                message = resourcesProvider.getString(StringResources.api_error_retry_later),
                                icon = SnackBarType.Error(SnackBarStyles.Default),
                                key = System.currentTimeMillis()
                            )
                        )
                    }
                }
            }
            is ViewAction.Refresh -> {
                // Only empties the list and starts no new load, so a Reload must follow for data
                // to reappear.
                refreshBenefitPoints()
            }
            is ViewAction.Dismiss -> {
                // Dismiss does not change state itself; it asks the view through RefreshEffect.
                viewModelScope.launch {
                    effects.emit(ViewEffect.RefreshEffect)
                }
            }
            is ViewAction.OpenDeepLink -> {
                viewModelScope.launch {
                    effects.emit(ViewEffect.OpenDeepLink(action.deepLink))
                }
            }
            is ViewAction.ImpressionPoint -> {
                viewModelScope.launch {
                    effects.emit(ViewEffect.ImpressionPoint(action.isCompleted, action.id, action.index))
                }
            }
            is ViewAction.ClickPoint -> {
                viewModelScope.launch {
                    effects.emit(ViewEffect.ClickPoint(action.isCompleted, action.id, action.index))
                }
            }
            is ViewAction.Back -> {
                viewModelScope.launch {
                    effects.emit(ViewEffect.ClosePointEffect)
                }
            }
            is ViewAction.ImpressionPointBraze -> {
                viewModelScope.launch {
                    effects.emit(ViewEffect.ImpressionPointBraze(action.tabName))
                }
            }
        }
    }

    /**
     * Converts each view intent into the action handleAction dispatches on, copying any payload
     * fields unchanged. Any ViewIntent that is not a UserPointIntent throws
     * IllegalArgumentException, so the base class must only receive intents from this screen.
     */
    override fun mapIntent(intent: ViewIntent): HomeAction {
        return when (intent) {
            is UserPointIntent.ReloadIntent -> ViewAction.Load
            is UserPointIntent.LoadIntent -> ViewAction.Reload
            is UserPointIntent.RefreshIntent -> ViewAction.Refresh
            is UserPointIntent.DismissIntent -> ViewAction.Dismiss
            is UserPointIntent.OpenDeepLink -> ViewAction.OpenDeepLink(intent.deepLink)
            is UserPointIntent.ImpressionPoint -> ViewAction.ImpressionPoint(intent.isCompleted, intent.id, intent.index)
            is UserPointIntent.ClickPoint -> ViewAction.ClickPoint(intent.isCompleted, intent.id, intent.index)
            is UserPointIntent.BackIntent -> ViewAction.Back
            is UserPointIntent.ImpressionPointBraze -> ViewAction.ImpressionPointBraze(intent.tabName)
            else -> throw IllegalArgumentException("Unknown intent : $intent")
        }
    }

    /**
     * Public, so the view can also clear the list directly. It replaces only the flow and keeps
     * the old timestamp.
     */
    fun refreshBenefitPoints() {
        benefitPointState.update {
            it.copy(benefitPoints = flowOf(PagingData.empty()))
        }
    }

    companion object {
        /**
         * Number of items requested for the first page of the list load.
         */
        private const val PAGE_SIZE = 10
    }
}
