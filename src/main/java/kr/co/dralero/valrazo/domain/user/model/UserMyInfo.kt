package kr.co.dralero.valrazo.domain.user.model

/**
 * The signed-in user as my page shows them: nickname, profile photo (null when none), gender, the
 * tags under the name (skin type and concerns), when they joined, and when my page last showed them
 * a review request (epoch millis, 0 when never).
 */
data class UserMyInfo(
    val nickname: String,
    val profileImageUrl: String?,
    val gender: String?,
    val tags: List<String>,
    val joinedAtMillis: Long,
    val myPageReviewDisplayedMillis: Long,
)
