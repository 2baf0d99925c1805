package kr.co.dralero.valrazo.data.review

import app.api.ApiService
import category.BlockUserRequest
import kotlinx.coroutines.rx2.await
import mypage.FollowUsersRequest
import review.Review
import usercontent.UserProfile

/**
 * The reviews and profiles of the app's users, and the reader's follows and blocks of them.
 * The sign-in manager holds it; another user's review screen reads through it.
 */
class ReviewRepository(private val apiService: ApiService, private val currentUserId: () -> String?) {

    /** The signed-in reader, or null for a guest. */
    val myId: Int? get() = currentUserId()?.toIntOrNull()


    suspend fun getProfile(userId: Int): UserProfile = apiService.getUserProfile(userId.toString()).await().data!!

    suspend fun getReviews(userId: Int, offset: Int): List<Review> = apiService.getUserReviews(userId, offset, 20).data.orEmpty()

    suspend fun follow(userId: Int) {
        apiService.followUsers(FollowUsersRequest(listOf(userId)))
    }

    suspend fun unfollow(userId: Int) {
        apiService.unfollowUser(userId)
    }

    /** Blocks [userId] for the reader; the block's id undoes it. */
    suspend fun block(userId: Int): Int = apiService.blockUser(myId!!, BlockUserRequest(userId)).await().data!!.id

    suspend fun unblock(blockId: Int) {
        apiService.unblockUser(myId!!, blockId).await()
    }
}
