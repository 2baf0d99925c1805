/*
 * Awaits the LiveData from the injected supplier and returns the count from a successful
 * StatusCounts result, or 0 otherwise.
 */
package kr.co.dralero.valrazo.presentation.home.data.launch

import androidx.lifecycle.LiveData
import home.StatusCounts
import kr.co.dralero.valrazo.presentation.util.await
import ui.AuthRequest
import ui.onFailure
import ui.onSuccess

class ReviewCountLoader(private val fetchReviewCount: () -> LiveData<AuthRequest<StatusCounts>>) {

    /**
     * The supplier is invoked again on every call.
     */
    suspend fun loadReviewCount(): Int {
        var count = 0
        fetchReviewCount().await()
            .onSuccess { reviewCount ->
                count = reviewCount.count
            }
            // A failed request leaves the count at 0
            .onFailure { }
        return count
    }
}
