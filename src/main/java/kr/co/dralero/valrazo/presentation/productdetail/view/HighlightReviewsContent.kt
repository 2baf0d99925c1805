/*
 * Draws the highlighted-reviews section from one HighlightReviewState: a thick divider, an
 * optional header, and the review list. Each list callback is an action object bound to the
 * activity and to a ui_name string that goes into its analytics events. The per-item actions also
 * receive the same state, so they can report the list size.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import divider.DividerOrientation
import divider.DividerThickness
import kotlin.jvm.functions.Function2
import kr.co.dralero.valrazo.presentation.productdetail.compose.HighlightReviewList
import kr.co.dralero.valrazo.presentation.productdetail.compose.ReviewSectionHeader
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.HighlightReviewState
import kr.co.valrazo.designsystem.component.divider.Divider
import theme.AppColors

/**
 * The state is fixed when the object is built, so showing a changed state needs a new instance.
 */
class HighlightReviewsContent(
    private val state: HighlightReviewState,
    private val activity: ProductDetailActivity
) {

    @androidx.compose.runtime.Composable
    operator fun invoke() {
        // The column spans the full width on the theme's background color and centers its children
        // horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.getBackgroundColor()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 24 dp bottom padding separates the divider from the header, or from the list
            // when no header is drawn.
            Divider(
                thickness = DividerThickness.THICK,
                orientation = DividerOrientation.HORIZONTAL,
                modifier = Modifier.padding(bottom = 24.dp)
            )

            // header
            state.highReviewPercent?.let {
                // Drawn only when highReviewPercent is non-null. A null value leaves the list
                // directly under the divider.
                ReviewSectionHeader(
                    reviewTitle = it,
                    modifier = Modifier
                )
            }
            // review list
            HighlightReviewList(
                reviewList = state.reviewList,
                reviewItemClickAction = ReviewItemClickAction(activity, "highlight_review_section_item", state),
                reviewItemImpressionAction = ReviewItemImpressionAction(activity, "highlight_review_section_item", state),
                reviewWriteClickAction = ReviewWriteClickAction(activity, "highlight_review_section_review_write_btn"),
                reviewWriteImpressionAction = ReviewWriteImpressionAction(activity, "highlight_review_section_review_write_btn"),
                reviewMoreClickAction = ReviewMoreClickAction(activity, "highlight_review_section_review_more_btn"),
                modifier = Modifier
                    .padding(bottom = 24.dp),
            )
        }
    }
}
