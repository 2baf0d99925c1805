/*
 * Builds Compose content for a BottomMyPageFragment: it observes a visibility LiveData from the
 * home view model as state and passes that state, still unread, into WeekContentLambda inside a
 * Surface, so reading it is left to that lambda.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

internal class ComposeWeekContent(
    private val composeView: ComposeView,
    private val fragment: BottomMyPageFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view detaches.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        val showValraZoWeek = getHomeViewModelOf(fragment).valraZoWeekVisible().observeAsState()

        Surface(
            content = WeekContentLambda(fragment, showValraZoWeek)
        )
    }
}

// 화해위크 표시 여부 상태의 현재 값
internal fun getShowValraZoWeek(state: State<Boolean?>): Boolean? {
    return state.value
}
