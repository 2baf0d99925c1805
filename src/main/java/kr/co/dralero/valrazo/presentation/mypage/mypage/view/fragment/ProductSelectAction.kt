/*
 * Action for a review-request product: closes the bottom sheet, clears the request in the view
 * model, then calls callLogDontShow7Days with the fragment and that product, in that order.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import product.ReviewRequestProduct

class ProductSelectAction(
    private val reviewRequestBottomSheet: BottomSheetState,
    private val myPageViewModel: MyPageViewModel,
    private val fragment: BottomMyPageFragment,
    private val product: ReviewRequestProduct,
) : () -> Unit {
    override fun invoke() {
        reviewRequestBottomSheet.close()
        myPageViewModel.dismissReviewRequest()
        BottomMyPageFragment.callLogDontShow7Days(fragment, product)
    }
}
