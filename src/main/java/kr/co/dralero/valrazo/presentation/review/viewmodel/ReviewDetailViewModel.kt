/*
 * Drives one review's detail screen with two async styles. Comments, likes and reports use RxJava
 * Singles that run on the IO scheduler and deliver on the main thread, all held in one
 * CompositeDisposable. The review, scrap, follow, deletion and report reasons use coroutines in
 * viewModelScope. One-shot answers come back as a fresh LiveData for each call, while comment
 * events go through shared LiveData fields that the screen observes. loadComments records the
 * review id that accuseComment later reports against. Like and scrap also patch ReviewCache after
 * the server accepts them.
 */
package kr.co.dralero.valrazo.presentation.review.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import domain.Review
import entity.CommentEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.review.ReviewCache
import kr.co.dralero.valrazo.presentation.util.FollowChangeObserver
import mypage.FollowUsersRequest
import report.ReportRequest
import review.ReviewDetail
import reviews.ProductReview
import support.AccuseOption
import ui.AuthRequest
import usercontent.CommentRequest
import usercontent.ReviewComment

/**
 * One review's screen: the review, its comments (written, deleted, reported), like, scrap,
 * follow of its writer and the report of the review, against the server. The results that the
 * screen waits for come back as 1 (done) or 0 (failed).
 */
class ReviewDetailViewModel(
    private val apiService: ApiService,
    private val currentUserId: () -> String?,
) : ViewModel() {

    /**
     * Holds every Rx subscription of this screen so that onCleared can stop them together.
     */
    private val disposables = CompositeDisposable()

    /** The signed-in user, or null for a guest. */
    val userId: String? get() = currentUserId()

    /**
     * Replaced whole by each loadComments; a failed load sets an empty list rather than keeping
     * the old one.
     */
    val comments = MutableLiveData<List<CommentEntity>>()
    val commentSubmitted = MutableLiveData<Boolean>()
    /**
     * The single comment the server returned, so the shown list can be patched without a reload.
     */
    val commentAdded = MutableLiveData<CommentEntity>()
    val commentDeleted = MutableLiveData<CommentEntity>()
    val commentDeleteResult = MutableLiveData<Boolean>()
    val reviewDeleteResult = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData(false)

    /**
     * Written by loadComments and read by accuseComment; stays 0 until comments are loaded once.
     */
    private var commentsReviewId = 0

    fun loadReview(reviewId: Int): LiveData<AuthRequest<Review>> {
        val result = MutableLiveData<AuthRequest<Review>>()
        viewModelScope.launch {
            // `data!!` turns a missing body into a NullPointerException, which runCatching reports
            // as an error just like a failed call.
            result.value = runCatching { apiService.getReview(reviewId).data!!.toReview() }
                .fold({ AuthRequest.success(it) }, { AuthRequest.error(it) })
        }
        return result
    }

    fun loadComments(reviewId: Int, offset: Int) {
        // Set before the request, so it follows the latest call even when that call fails.
        commentsReviewId = reviewId
        disposables.add(apiService.getReviewComments(reviewId, offset).onMain()
            .subscribe({ comments.value = it.data.orEmpty().map { c -> c.toEntity() } }, { comments.value = emptyList() }))
    }

    fun submitComment(reviewId: Int, replyTo: Int?, comment: String) {
        // doFinally resets the flag on both success and error.
        isLoading.value = true
        disposables.add(apiService.createReviewComment(reviewId, CommentRequest(comment, replyTo)).onMain()
            .doFinally { isLoading.value = false }
            .subscribe({
                commentAdded.value = it.data!!.toEntity()
                commentSubmitted.value = true
            }, { commentSubmitted.value = false }))
    }

    fun deleteComment(reviewId: Int, comment: CommentEntity) {
        isLoading.value = true
        disposables.add(apiService.deleteReviewComment(reviewId, comment.commentId).onMain()
            .doFinally { isLoading.value = false }
            .subscribe({
                // The caller's own entity is echoed back, not a server answer, so observers can
                // remove that exact item.
                commentDeleted.value = comment
                commentDeleteResult.value = true
            }, { commentDeleteResult.value = false }))
    }

    /** [isLiked] is the review's state before the tap: a liked review is unliked. */
    fun like(reviewId: Int, isLiked: Boolean): LiveData<Int> {
        val result = MutableLiveData<Int>()
        // isLiked true sends the unlike call, false sends the like call.
        val request = if (isLiked) apiService.unlikeReview(reviewId) else apiService.likeReview(reviewId)
        disposables.add(request.onMain().subscribe({
            result.value = 1
            // The cache is patched only on success and only when the review is cached; for
            // example, a liked review with 5 likes becomes unliked with 4.
            ReviewCache.get(reviewId)?.let {
                it.isLiked = !isLiked
                it.likeCount += if (isLiked) -1 else 1
            }
        }, { result.value = 0 }))
        return result
    }

    /** [scrap] is the state wanted: true scraps the review. */
    fun scrap(reviewId: Int, scrap: Boolean): LiveData<Int> = request {
        // Both calls suspend, so a throw skips the cache line and request reports 0.
        if (scrap) apiService.scrapReview(reviewId) else apiService.unscrapReview(reviewId)
        ReviewCache.get(reviewId)?.isScrapped = scrap
    }

    fun follow(observer: FollowChangeObserver, userId: String): LiveData<Int> = request {
        // A userId that is not numeric throws in toInt(), which request reports as 0; the shared
        // follow state and the refresh run only after the server accepts.
        apiService.followUsers(FollowUsersRequest(listOf(userId.toInt())))
        FollowChangeObserver.setFollowing(userId, true)
        observer.refresh()
    }

    fun unfollow(observer: FollowChangeObserver, userId: String): LiveData<Int> = request {
        apiService.unfollowUser(userId.toInt())
        FollowChangeObserver.setFollowing(userId, false)
        observer.refresh()
    }

    fun deleteReview(reviewId: Int) {
        viewModelScope.launch {
            // True whenever deleteReview returned without throwing.
            reviewDeleteResult.value = runCatching { apiService.deleteReview(reviewId) }.isSuccess
        }
    }

    /**
     * A missing option list makes `data!!` throw, which reasons reports as an error.
     */
    fun loadReviewAccuseReasons(): LiveData<AuthRequest<List<String>>> = reasons { apiService.getAccuseReviewOptions().data!! }

    fun loadCommentAccuseReasons(): LiveData<AuthRequest<List<String>>> = reasons { apiService.getAccuseReviewCommentOptions().data!! }

    fun accuseReview(reviewId: Int, reason: String): LiveData<AuthRequest<Unit>> =
        reported(apiService.reportReview(reviewId, ReportRequest(reason)))

    /** A comment of the review whose comments were loaded last. */
    fun accuseComment(commentId: Int, reason: String): LiveData<AuthRequest<Unit>> =
        reported(apiService.reportReviewComment(commentsReviewId, commentId, ReportRequest(reason)))

    private fun reported(request: io.reactivex.Single<response.ApiResponse<Unit>>): LiveData<AuthRequest<Unit>> {
        val result = MutableLiveData<AuthRequest<Unit>>()
        // Success carries no data: the report body is dropped and only Unit is passed on.
        disposables.add(request.onMain().subscribe({ result.value = AuthRequest.success(Unit) }, { result.value = AuthRequest.error(it) }))
        return result
    }

    private fun reasons(load: suspend () -> List<AccuseOption>): LiveData<AuthRequest<List<String>>> {
        val result = MutableLiveData<AuthRequest<List<String>>>()
        viewModelScope.launch {
            // Each option is reduced to its text, in the server's order.
            result.value = runCatching { load().map { it.text } }.fold({ AuthRequest.success(it) }, { AuthRequest.error(it) })
        }
        return result
    }

    private fun request(block: suspend () -> Unit): LiveData<Int> {
        val result = MutableLiveData<Int>()
        viewModelScope.launch {
            // Any throwable from the block, including a failed cache or follow step after the
            // call, gives 0.
            result.value = if (runCatching { block() }.isSuccess) 1 else 0
        }
        return result
    }

    /**
     * Results are observed on the main thread because the subscribers set LiveData.value directly.
     */
    private fun <T : Any> io.reactivex.Single<T>.onMain() = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun onCleared() {
        // clear() disposes every subscription held so far.
        disposables.clear()
        super.onCleared()
    }

    /**
     * content joins the good, bad and tip texts that are not blank, with a blank line between;
     * good "Soft", bad null, tip "" gives "Soft". The product id and code fall back to productId
     * when product is null.
     */
    private fun ReviewDetail.toReview(): Review = ProductReview(
        reviewId = id,
        content = listOfNotNull(goodText, badText, tipText).filter { it.isNotBlank() }.joinToString("\n\n"),
        writtenDate = createdAt.orEmpty(),
        product = ProductReview.Product(product?.id ?: productId, product?.name.orEmpty()),
        photos = images.orEmpty().map { ProductReview.Photo(it) },
        isEdited = updatedAt != null,
        userId = userId.toString(),
        nickname = user?.nickname.orEmpty(),
        skinType = user?.skinType ?: skinType.orEmpty(),
        rating = rating,
        productCode = product?.encryptedId ?: productId.toString(),
        isFollowing = isFollowing,
        isLiked = isLiked,
        likeCount = likeCount,
        commentCount = commentCount,
        isScrapped = isScrapped,
    )

    /**
     * A comment without a parentId is its own parent, so top-level comments and replies share one
     * grouping key.
     */
    private fun ReviewComment.toEntity() = CommentEntity(
        commentId = id,
        parentId = parentId ?: id,
        userId = userId.toString(),
        nickname = user?.nickname.orEmpty(),
        content = content.orEmpty(),
        createdAt = createdAt.orEmpty(),
    )
}
