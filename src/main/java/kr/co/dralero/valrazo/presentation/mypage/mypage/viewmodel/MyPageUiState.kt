/*
 * Immutable snapshot of the data the my-page screen shows. The defaults describe a state that is
 * not loading, has no error and holds empty data. Two flags in the body are worked out once, when
 * the object is built, so every copy with new values works them out again.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import mypage.ChannelTalkInfo
import mypage.ReviewRequestProduct
import profile.ProfileImage.RandomProfile
import product.AwardProduct
import review.WritableProduct
import app.user.UserReviewPoints
import mypage.UserStats

data class MyPageUiState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val profileUrl: String? = null,
    val randomProfile: RandomProfile? = null,
    val nickName: String = "",
    val tags: List<String> = emptyList(),
    val myProducts: List<Any> = emptyList(),
    val reviewRequestProduct: ReviewRequestProduct? = null,
    val userStats: UserStats = UserStats.default(),
    val recentlyViewedProducts: List<AwardProduct> = emptyList(),
    val userReviewPoints: UserReviewPoints? = null,
    val writableGgomProduct: WritableProduct? = null,
    val showEventProfileBanner: Boolean = false,
    val remainedEventProfileDay: Int = 0,
    val channelTalkInfo: ChannelTalkInfo? = null
) {
    /**
     * True only while loading with a nickname that is empty or whitespace. For example,
     * isLoading=true with nickName=" " gives true, and the flag turns false once loading ends,
     * even if the nickname stays blank.
     */
    val nickNameBlankWhileLoading = isLoading && nickName.isBlank()
    val hasWritableGgomProduct = writableGgomProduct != null
}
