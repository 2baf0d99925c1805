/*
 * Flow collector for my-page side effects that acts only on ScrollToTop, animating the scroll to
 * position 0; every other effect is ignored.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.flow.FlowCollector
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageSideEffect

class ViewModelStateCollector(
    private val scrollState: ScrollState,
) : FlowCollector<MyPageSideEffect> {
    override suspend fun emit(value: MyPageSideEffect) {
        if (value == MyPageSideEffect.ScrollToTop) {
            scrollState.animateScrollTo(0)
        }
    }
}
