package kr.co.dralero.valrazo.domain.review.usecase

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kr.co.dralero.valrazo.domain.review.model.DraftReviewResult

/** The saved draft of the user's review of [productId] (its rating), kept on the device. */
class GetDraftReviewUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(productId: Int): Flow<DraftReviewResult> = flow {
        val key = draftRatingKey(productId)
        emit(if (preferences.contains(key)) DraftReviewResult.Success(preferences.getInt(key, 0)) else DraftReviewResult.None)
    }

    companion object {
        /** The key under which the review form keeps a draft's rating. */
        fun draftRatingKey(productId: Int) = "review_draft_rating_$productId"
    }
}
