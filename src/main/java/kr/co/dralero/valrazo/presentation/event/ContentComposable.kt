/*
 * Child content of ComposeViewContent: it gathers four view models from the fragment, reads the
 * showValraZoWeek state and renders EventBenefitScreen with an OpenLinkAction for the top bar. It
 * follows the same skip and trace structure as its parent, using the key the parent passed to
 * c_2.e.
 */
package kr.co.dralero.valrazo.presentation.event

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.State
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import kr.co.dralero.valrazo.presentation.event.view.EventBenefitScreen

class ContentComposable(
    private val fragment: BottomEventBenefitFragment,
    private val showValraZoWeekDelegate: State<*>
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips when nothing changed and the composer allows skipping
        if ((p2 and 11) != 2 || !p1.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1279783434,
                    p2,
                    -1,
                    "kr.co.dralero.valrazo.presentation.event.BottomEventBenefitFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (BottomEventBenefitFragment.kt:236)"
                )
            }

            val eventViewModel = fragment.fetchEventViewModel()
            val homeViewModel = fragment.fetchHomeBenefitViewModel()
            val treasureViewModel = fragment.fetchTreasureViewModel()
            val benefitViewModel = fragment.fetchBenefitViewModel()
            // A null state value is shown as false, so the screen always receives a plain Boolean.
            val showValraZoWeek = ComposeViewContent.readShowValraZoWeek(showValraZoWeekDelegate) ?: false
            // A new action is built on each run of this body, and it reads the link from the
            // fragment only when it is invoked.
            val topBarAction = OpenLinkAction(fragment)

            // Argument order matters: the event, home benefit, treasure and benefit view models,
            // then the flag, then the top-bar action.
            EventBenefitScreen(
                eventViewModel,
                homeViewModel,
                treasureViewModel,
                benefitViewModel,
                showValraZoWeek,
                topBarAction,
                p1,
                4680,
                0
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
