/*
 * Turns the benefit screen's promotion intents into state and one-off events. Load reads the
 * current point-use promotion from RemoteConfigManager into pointUsePromotion. Click and
 * Impression come back on events, each carrying the same PromotionConfig it was given.
 */
package kr.co.dralero.valrazo.presentation.benefit.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import mvi.ViewIntent
import promotion.PromotionConfig

/**
 * The point-use promotion of the benefit screens: the one that Remote Config sets, if any. A click
 * and an impression go to the screen as [BenefitEvent]s.
 */
class PointUsePromotionViewModel : BaseViewModel() {

    sealed class PointUsePromotionIntent : ViewIntent {
        data class Load(val showAlways: Boolean) : PointUsePromotionIntent()
        data class Click(val promotion: PromotionConfig) : PointUsePromotionIntent()
        data class Impression(val promotion: PromotionConfig) : PointUsePromotionIntent()
    }

    sealed class BenefitEvent {
        data class UsePoint(val promotion: PromotionConfig) : BenefitEvent()
        data class UsePointImpression(val promotion: PromotionConfig) : BenefitEvent()
    }

    /**
     * Starts as null, so nothing is known of a promotion before the first Load. Each Load
     * overwrites it with whatever RemoteConfigManager returns at that moment, null included.
     */
    private val mutablePointUsePromotion = MutableStateFlow<PromotionConfig?>(null)
    val pointUsePromotion: StateFlow<PromotionConfig?> = mutablePointUsePromotion

    /**
     * Has no replay and no extra buffer. An event sent while nothing collects is dropped, and with
     * a collector present emit suspends until it is taken.
     */
    private val mutableEvents = MutableSharedFlow<BenefitEvent>()
    val events: SharedFlow<BenefitEvent> = mutableEvents

    fun dispatchIntent(intent: PointUsePromotionIntent) {
        when (intent) {
            is PointUsePromotionIntent.Load ->
                mutablePointUsePromotion.value = RemoteConfigManager.getBenefitPointUsePromotionConfig()
            is PointUsePromotionIntent.Click -> send(BenefitEvent.UsePoint(intent.promotion))
            is PointUsePromotionIntent.Impression -> send(BenefitEvent.UsePointImpression(intent.promotion))
        }
    }

    /**
     * Launches in viewModelScope so that dispatchIntent, a plain function, can call the suspending
     * emit. The coroutine is cancelled with the view model, dropping any event still waiting.
     */
    private fun send(event: BenefitEvent) {
        viewModelScope.launch { mutableEvents.emit(event) }
    }
}
