/*
 * Shows the review-request bottom sheet when the current UI state holds a review request product,
 * then records the display time in the view model.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import androidx.compose.runtime.State
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageUiState
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState

class ReviewRequestCollector(
    private val reviewRequestBottomSheet: BottomSheetState,
    private val myPageViewModel: MyPageViewModel,
    private val uiStateDelegate: State<MyPageUiState>,
) {
    suspend fun invoke() {
        // The state is read at call time, so a request cleared before this runs opens no sheet and
        // records no time.
        val reviewRequest = BottomMyPageFragment.getMyPageUiStateValue(uiStateDelegate).reviewRequestProduct
        if (reviewRequest != null) {
            reviewRequestBottomSheet.show()
            // Records the display time only after show() returns.
            myPageViewModel.updateReviewDisplayedMillis()
        }
    }
}
