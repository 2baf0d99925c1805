package kr.co.dralero.valrazo.presentation.treasure

import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import jk.TreasureRewardSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import reward.PointTreasureCheckRequest
import reward.PointTreasureRequest

/**
 * The point treasure of a screen: [Action.Load] asks the server whether the source's treasure is
 * still there for the user (and takes it at once when asked to claim), [Action.Show] takes a
 * treasure found by a load. The main screen shares one instance with its tabs.
 */
class TreasureRewardViewModel(
    private val apiService: ApiService,
) : BaseViewModel() {

    sealed interface Action {
        data class Load(val source: TreasureRewardSource, val claim: Boolean) : Action
        data class Show(val source: TreasureRewardSource) : Action
    }

    /** [isReward]: a treasure was found and not yet taken; [point]: what it holds. */
    data class State(val isReward: Boolean = false, val point: Int = 0)

    sealed interface TreasureEvent {
        /** A treasure holding [point] points waits for the user. */
        data class PointChanged(val point: Int) : TreasureEvent

        /** No treasure waits (none found, or it was taken). */
        data object Cleared : TreasureEvent

        /** The user got [point] points from a treasure. */
        data class Rewarded(val point: Int) : TreasureEvent
    }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<TreasureEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<TreasureEvent> = mutableEvents.asSharedFlow()

    /** The points of each treasure taken. */
    val rewardFlow: Flow<Int> = events.filterIsInstance<TreasureEvent.Rewarded>().map { it.point }

    private val mutableRewardEvent = MutableSharedFlow<Int>(extraBufferCapacity = 16)

    /** One value a load: the points it gave the user, 0 when it gave none. */
    val rewardEvent: SharedFlow<Int> = mutableRewardEvent.asSharedFlow()

    fun dispatch(action: Action) {
        when (action) {
            is Action.Load -> viewModelScope.launch { load(action.source, action.claim) }
            is Action.Show -> viewModelScope.launch {
                // Only a treasure that a load found is taken.
                if (state.value.isReward) claim(action.source)
            }
        }
    }

    private suspend fun load(source: TreasureRewardSource, claim: Boolean) {
        val check = runCatching { apiService.checkPoints(PointTreasureCheckRequest(source.code)).data }.getOrNull()
        if (check == null || !check.isAvailable) {
            clearTreasure()
            mutableRewardEvent.emit(0)
            return
        }
        mutableState.value = State(isReward = true, point = check.point)
        mutableEvents.emit(TreasureEvent.PointChanged(check.point))
        mutableRewardEvent.emit(if (claim) claim(source) else 0)
    }

    /** Takes the treasure; answers the points it gave, 0 when the server refused. */
    private suspend fun claim(source: TreasureRewardSource): Int {
        val result = runCatching { apiService.createPointTreasure(PointTreasureRequest(source.code)).data }.getOrNull()
        clearTreasure()
        val point = result?.point ?: return 0
        mutableEvents.emit(TreasureEvent.Rewarded(point))
        return point
    }

    private suspend fun clearTreasure() {
        mutableState.value = State()
        mutableEvents.emit(TreasureEvent.Cleared)
    }
}
