package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * 마이페이지 화면 콘텐츠
 */
internal class WeekContentLambda(
    private val fragment: BottomMyPageFragment,
    private val showValraZoWeek: State<Boolean?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val myPageViewModel = getMyPageViewModelOf(fragment)
        val adViewModel = getAdViewModelOf(fragment)
        val topBarViewModel = getTopBarViewModelOf(fragment)

        // A null visibility value is treated as false, so the ValraZoWeek entry stays hidden until
        // the state holds true.
        MyPageScreen(
            myPageViewModel = myPageViewModel,
            adsViewModel = adViewModel,
            onValraZoWeekClick = OpenLinkAction(fragment),
            topBarViewModel = topBarViewModel,
            showValraZoWeek = getShowValraZoWeek(showValraZoWeek) ?: false,
            onAppSettingsClick = WeekDismissAction(fragment)
        )
    }
}
