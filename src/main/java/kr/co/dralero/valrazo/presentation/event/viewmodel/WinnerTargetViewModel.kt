/*
 * Works out the winner-popup state and sends it to the screen through a shared flow of
 * WinnerTarget values. A load runs three use cases at once (target date, saved date, visibility
 * flags). It falls back to an empty date or all-false flags when the date or status call fails. A
 * date equal to the saved one goes out empty, so each new date is sent once and then saved.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import base.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.event.model.WinnerTargetStatusEntity
import kr.co.dralero.valrazo.domain.event.usecase.GetSavedWinnerTargetDateUseCase
import kr.co.dralero.valrazo.domain.event.usecase.GetWinnerTargetDateUseCase
import kr.co.dralero.valrazo.domain.event.usecase.GetWinnerTargetStatusUseCase
import kr.co.dralero.valrazo.domain.event.usecase.SaveWinnerTargetDateUseCase
import popup.WinnerTargetState as WinnerTarget
import mvi.ViewIntent

class WinnerTargetViewModel (
    private val getWinnerTargetDateUseCase: GetWinnerTargetDateUseCase,
    private val getWinnerTargetStatusUseCase: GetWinnerTargetStatusUseCase,
    private val getSavedWinnerTargetDateUseCase: GetSavedWinnerTargetDateUseCase,
    private val saveWinnerTargetDateUseCase: SaveWinnerTargetDateUseCase,
) : BaseViewModel() {

    sealed interface WinnerTargetIntent : ViewIntent {
        data object GetWinnerTarget : WinnerTargetIntent
        data class UpdateWinnerTarget(val winnerTarget: WinnerTarget) : WinnerTargetIntent
        data object DismissWinnerPopup : WinnerTargetIntent
    }

    /**
     * Has no replay or buffer, so emit suspends until current collectors receive the value. A
     * value emitted while nothing is collecting is lost.
     */
    private val _winnerTargetEvents = MutableSharedFlow<WinnerTarget>()
    val winnerTargetFlow: SharedFlow<WinnerTarget> = _winnerTargetEvents

    fun resetWinnerTarget() {
        viewModelScope.launch {
            // Sends an empty date with all flags false; the last argument is 0 here, while a load
            // sends 1.
            _winnerTargetEvents.emit(WinnerTarget("", false, false, false, 0))
        }
    }

    /**
     * The when covers the sealed interface exhaustively, so adding an intent without a branch
     * fails to compile.
     */
    fun onIntent(intent: WinnerTargetIntent) {
        when (intent) {
            is WinnerTargetIntent.GetWinnerTarget -> {
                loadWinnerTarget()
            }

            is WinnerTargetIntent.DismissWinnerPopup -> {
                resetWinnerTarget()
            }

            is WinnerTargetIntent.UpdateWinnerTarget -> {
                emitWinnerTarget(intent.winnerTarget)
            }
        }
    }

    fun loadWinnerTarget() {
        viewModelScope.launch {
            // The calls run in parallel, and awaitAll returns their results in list order, which
            // the casts below depend on.
            val results = listOf(
                async {
                    try {
                        getWinnerTargetDateUseCase()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        ""
                    }
                },
                async { getSavedWinnerTargetDateUseCase() },
                async {
                    try {
                        getWinnerTargetStatusUseCase()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        WinnerTargetStatusEntity(
                            event158ButtonVisibility = false,
                            event158PopupVisibility = false,
                            event135PopupVisibility = false,
                        )
                    }
                }
            ).awaitAll()

            var targetTimestamp = results[0] as String
            val savedTimestamp = results[1] as String
            val winnerStatus = results[2] as WinnerTargetStatusEntity

            // 저장된 타임스탬프와 같으면 빈 값으로 전달
            if (targetTimestamp == savedTimestamp) {
                // Example: target "B" with saved "B" emits "" and saves nothing, while target "C"
                // with saved "B" saves "C" and emits it. A failed fetch yields "", which is never
                // saved.
                targetTimestamp = ""
            } else if (targetTimestamp.isNotEmpty()) {
                // 타임스탬프를 저장
                saveWinnerTargetDateUseCase(targetTimestamp)
            }

            // Emitted even when the date is empty, so observers still get the latest visibility
            // flags.
            _winnerTargetEvents.emit(
                WinnerTarget(
                    targetTimestamp,
                    winnerStatus.event158ButtonVisibility,
                    winnerStatus.event158PopupVisibility,
                    winnerStatus.event135PopupVisibility,
                    1,
                )
            )
        }
    }

    /**
     * Launched instead of emitting inline because emit suspends until collectors take the value.
     */
    fun emitWinnerTarget(winnerTarget: WinnerTarget) {
        viewModelScope.launch {
            _winnerTargetEvents.emit(winnerTarget)
        }
    }
}
