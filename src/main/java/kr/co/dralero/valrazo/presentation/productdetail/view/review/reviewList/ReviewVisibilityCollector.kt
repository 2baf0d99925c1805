/*
 * Sets the header's write-review view visibility from the review state: GONE when the state holds
 * an item and VISIBLE when it is null, reading the fragment binding each time it is invoked.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import android.view.View
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import wm.ReviewUiState

class ReviewVisibilityCollector(
    private val fragment: ReviewListFragment,
    private val review: State<ReviewUiState.Item?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val binding = fragment.binding
        // Hidden once the user already has a review
        val visibility = if (review.value != null) View.GONE else View.VISIBLE
        binding.headerLayout.writeReviewView.visibility = visibility
    }
}
