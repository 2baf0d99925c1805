/*
 * Fetches the member from the server once and emits it as UserMyInfo, adding the review request
 * time kept in this device's preferences.
 */
package kr.co.dralero.valrazo.domain.user.usecase

import android.content.SharedPreferences
import app.api.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kr.co.dralero.valrazo.domain.mypage.UpdateMyPageReviewDisplayedMillisUseCase
import kr.co.dralero.valrazo.domain.user.model.UserMyInfo

/** The signed-in user's information from the server, with when my page last asked for a review. */
class GetUserMyInfoUseCase(
    private val apiService: ApiService,
    private val preferences: SharedPreferences,
) {
    operator fun invoke(): Flow<UserMyInfo> = flow {
        // A null data fails the flow with IllegalStateException before anything is emitted.
        val user = checkNotNull(apiService.fetchMyInfo().data) { "No user in the answer" }
        // A missing nickname, tags or join time becomes empty text, an empty list or 0; the review
        // time is 0 while the preference is unset.
        emit(
            UserMyInfo(
                nickname = user.nickname.orEmpty(),
                profileImageUrl = user.profileImageUrl,
                gender = user.gender,
                tags = user.tags.orEmpty(),
                joinedAtMillis = user.joinedAtMillis ?: 0L,
                myPageReviewDisplayedMillis = preferences.getLong(UpdateMyPageReviewDisplayedMillisUseCase.KEY_DISPLAYED_MILLIS, 0L),
            )
        )
    }
}
