package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import androidx.compose.runtime.State
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageUiState

class ProfileEditableProvider(
    private val uiStateDelegate: State<MyPageUiState>,
) : () -> Boolean {
    /**
     * Reads the review request from the current state on every call, so nothing is cached.
     */
    override fun invoke(): Boolean {
        return BottomMyPageFragment.getMyPageUiStateValue(uiStateDelegate)
            .reviewRequestProduct != null
    }
}
