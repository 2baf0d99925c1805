package kr.co.dralero.valrazo.presentation.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kr.co.dralero.valrazo.presentation.benefit.viewmodel.PointUsePromotionViewModel
import kr.co.dralero.valrazo.presentation.event.view.EventBenefitScreen
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventListViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventBenefitViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeBenefitViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeViewModel
import kr.co.dralero.valrazo.presentation.treasure.TreasureRewardViewModel

/**
 * The benefit tab's content (BottomEventBenefitFragment's ComposeView): the event benefit screen on
 * a white background, with the promotion week's banner while the week runs. A tap on the banner
 * goes to [onValraZoWeekClick] (the fragment opens the week's link). The event lists' view model is the fragment's, which
 * the screen reaches as its own.
 */
@Composable
fun BottomEventBenefitScreen(
    view: ComposeView,
    eventViewModel: EventBenefitViewModel,
    eventListViewModel: EventListViewModel,
    benefitViewModel: PointUsePromotionViewModel,
    homeViewModel: HomeViewModel,
    homeBenefitViewModel: HomeBenefitViewModel,
    treasureViewModel: TreasureRewardViewModel,
    onValraZoWeekClick: () -> Unit,
) {
    view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    val showValraZoWeek by remember(homeViewModel) { homeViewModel.showValraZoWeek.asFlow() }
        .collectAsStateWithLifecycle(false)
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        EventBenefitScreen(
            eventViewModel,
            homeBenefitViewModel,
            treasureViewModel,
            benefitViewModel,
            showValraZoWeek,
            onValraZoWeekClick = onValraZoWeekClick,
        )
    }
}
