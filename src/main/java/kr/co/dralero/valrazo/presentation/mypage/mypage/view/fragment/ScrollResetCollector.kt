/*
 * Collects the view model's side-effect flow with ViewModelStateCollector, so a ScrollToTop effect
 * scrolls the page back to the top.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import androidx.compose.foundation.ScrollState
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel

class ScrollResetCollector(
    private val myPageViewModel: MyPageViewModel,
    private val scrollState: ScrollState,
) {
    suspend fun invoke() {
        myPageViewModel.sideEffectFlow.collect(
            ViewModelStateCollector(scrollState)
        )
    }
}
