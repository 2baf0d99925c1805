/*
 * Wraps a TopBarViewModel as a no-argument callback; every invocation dispatches SecondaryIntent,
 * and nothing is stored between calls.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import kr.co.dralero.valrazo.presentation.home.viewmodel.SecondaryIntent
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel

/**
 * 상단 바 뷰모델에 SecondaryIntent를 전달합니다.
 */
internal class TopBarThirdEvent(
    private val topBarViewModel: TopBarViewModel
) : () -> Unit {
    override fun invoke() {
        topBarViewModel.dispatchIntent(SecondaryIntent)
    }
}
