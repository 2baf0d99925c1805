/*
 * Checks the point-use promotion view model in two steps. First, a load with no promotion config
 * leaves pointUsePromotion null. Second, impression and click intents come out on the events flow
 * as the matching screen events, in the order they were dispatched.
 */
package kr.co.dralero.valrazo.presentation.benefit.viewmodel

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.benefit.viewmodel.PointUsePromotionViewModel.BenefitEvent
import kr.co.dralero.valrazo.presentation.benefit.viewmodel.PointUsePromotionViewModel.PointUsePromotionIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import promotion.PromotionConfig

@RunWith(RobolectricTestRunner::class)
class PointUsePromotionViewModelTest {
    @Test
    fun showsNoPromotionWithoutAConfigAndHandsClicksAndImpressionsToTheScreen() {
        val viewModel = PointUsePromotionViewModel()
        viewModel.dispatchIntent(PointUsePromotionIntent.Load(showAlways = false))
        assertNull(viewModel.pointUsePromotion.value)

        val events = mutableListOf<BenefitEvent>()
        // Collecting on Main.immediate starts the collector at once, before the intents below are
        // dispatched.
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.events.collect { events += it } }
        val promotion = PromotionConfig("p1", "Use points", "", "beautyapp.link://point")
        viewModel.dispatchIntent(PointUsePromotionIntent.Impression(promotion))
        viewModel.dispatchIntent(PointUsePromotionIntent.Click(promotion))
        // This drains the main looper so that any emission queued on it reaches the list before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(BenefitEvent.UsePointImpression(promotion), BenefitEvent.UsePoint(promotion)), events)
    }
}
