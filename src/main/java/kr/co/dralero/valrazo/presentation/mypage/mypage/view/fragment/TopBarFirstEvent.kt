/*
 * Wraps a TopBarViewModel as a no-argument callback that dispatches BackIntent each time it is
 * invoked, keeping no state of its own.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import kr.co.dralero.valrazo.presentation.home.viewmodel.BackIntent
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel

/**
 * 상단 바 뷰모델에 BackIntent를 전달합니다.
 */
internal class TopBarFirstEvent(
    private val topBarViewModel: TopBarViewModel
) : () -> Unit {
    override fun invoke() {
        topBarViewModel.dispatchIntent(BackIntent)
    }
}
