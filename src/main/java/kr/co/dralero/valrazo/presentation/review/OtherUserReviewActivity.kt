/*
 * Loads a profile, then the first page of that user's reviews unless the profile carries a block,
 * and draws both into the layout. The profile is kept in a field so the follow and block buttons
 * know the current state. After each follow, unfollow, block or unblock request, load() runs
 * again, so the screen is redrawn from the server rather than patched locally. The page user's id
 * comes from the string extra that the companion's intent() puts in.
 */
package kr.co.dralero.valrazo.presentation.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.navigation.GoodsIntentFactory
import app.navigation.IntIntentFactory
import app.navigation.MultiStringIntentFactory
import app.navigation.OptionalIntentFactory
import app.navigation.CreateReviewPhotoGallerySlideIntent
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.data.review.ReviewRepository
import kr.co.dralero.valrazo.presentation.util.FollowChangeObserver
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import review.Review
import usercontent.UserProfile

/**
 * Another user's page: their profile with the counts of reviews and follows, and their reviews
 * (a tap opens one). The reader follows or unfollows them and blocks or unblocks them; a blocked
 * user's reviews are not listed. A guest is asked to sign in first.
 */
class OtherUserReviewActivity : BaseOtherUserReviewActivity() {

    /** The product of a review. */
    lateinit var viewModelFactory: GoodsIntentFactory

    /** One review's page. */
    lateinit var secondaryFactory: IntIntentFactory

    /** A review's photos. */
    lateinit var tertiaryFactory: CreateReviewPhotoGallerySlideIntent

    /** The review form. */
    lateinit var quaternaryFactory: OptionalIntentFactory

    /** The ggom review form. */
    lateinit var quinaryFactory: MultiStringIntentFactory

    /**
     * Supplies the reader's id (myId, which is null for a guest) and the calls for profiles,
     * reviews, follows and blocks used below.
     */
    lateinit var reviewRepository: ReviewRepository

    /**
     * A missing or non-numeric "userId" extra falls back to 0: "42" gives 42, while "abc" gives 0.
     */
    private val pageUserId by lazy { intent.getStringExtra("userId")?.toIntOrNull() ?: 0 }
    /**
     * Stays null until the first load succeeds; while it is null, the follow and block taps do
     * nothing.
     */
    private var profile: UserProfile? = null
    /**
     * Built in onCreate before load() runs, so show() always has an adapter to fill.
     */
    private lateinit var reviews: ArrayAdapter<Review>

    override fun getScreenName(): String = "other_user_review"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otheruser_review)
        // Each row is a plain TextView that holds the product name (left out when it is null), the
        // rating line and the good text, one per line.
        reviews = object : ArrayAdapter<Review>(this, 0, ArrayList()) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val review = getItem(position)!!
                // 8dp in pixels: at a density of 2 this is 16px.
                val padding = (8 * resources.displayMetrics.density).toInt()
                // A recycled TextView is reused as it is; only a newly made one gets the padding.
                return ((convertView as? TextView) ?: TextView(context).apply { setPadding(padding, padding, padding, padding) }).apply {
                    text = listOfNotNull(review.product?.name, getString(R.string.review_rating_stars, review.rating), review.goodText)
                        .joinToString("\n")
                }
            }
        }
        findViewById<ListView>(R.id.other_user_review_list).apply {
            adapter = reviews
            // A tap opens the tapped review's page by its id through secondaryFactory.
            setOnItemClickListener { _, _, position, _ ->
                startActivity(secondaryFactory.create(this@OtherUserReviewActivity, reviews.getItem(position)!!.id, null, null, false))
            }
        }
        // A guest only gets the sign-in toast that signedIn() shows.
        findViewById<View>(R.id.other_user_follow).setOnClickListener { if (signedIn()) toggleFollow() }
        findViewById<View>(R.id.other_user_block).setOnClickListener { if (signedIn()) toggleBlock() }
        load()
    }

    /**
     * Returns false, after showing a toast, when the repository has no id for the reader.
     */
    private fun signedIn(): Boolean {
        if (reviewRepository.myId == null) {
            ToastHelper.show(this, R.string.review_sign_in_required)
            return false
        }
        return true
    }

    private fun load() {
        lifecycleScope.launch {
            // A failure of either request ends in one toast, and the screen keeps what it showed
            // before.
            runCatching {
                val loaded = reviewRepository.getProfile(pageUserId)
                // A profile with a blockId gets no review request, and its list is emptied.
                show(loaded, if (loaded.blockId == null) reviewRepository.getReviews(pageUserId, 0) else emptyList())
            }.onFailure { ToastHelper.show(this@OtherUserReviewActivity, R.string.data_receive_fail) }
        }
    }

    /**
     * Replaces the cached profile and the whole list, and sets both button texts from the new
     * profile.
     */
    private fun show(loaded: UserProfile, list: List<Review>) {
        profile = loaded
        findViewById<TextView>(R.id.other_user_nickname).text = loaded.nickname
        findViewById<TextView>(R.id.other_user_counts).text =
            getString(R.string.review_user_counts, loaded.reviewCount, loaded.followerCount, loaded.followingCount)
        findViewById<TextView>(R.id.other_user_follow).setText(if (loaded.isFollowing) R.string.review_following else R.string.follow)
        findViewById<TextView>(R.id.other_user_block).setText(if (loaded.blockId == null) R.string.review_block_user else R.string.review_unblock_user)
        reviews.clear()
        reviews.addAll(list)
    }

    private fun toggleFollow() {
        // The state is read before the request, so the observer gets its flipped value; before the
        // first load, the tap is ignored.
        val following = profile?.isFollowing ?: return
        lifecycleScope.launch {
            runCatching {
                if (following) reviewRepository.unfollow(pageUserId) else reviewRepository.follow(pageUserId)
                // Reached only when the request did not throw; it publishes the new state under
                // the user's id as a string.
                FollowChangeObserver.setFollowing(pageUserId.toString(), !following)
            }.onFailure { ToastHelper.show(this@OtherUserReviewActivity, R.string.data_receive_fail) }
            // Reloads whether or not the request failed, so the counts and button texts come from
            // the server again.
            load()
        }
    }

    private fun toggleBlock() {
        val current = profile ?: return
        lifecycleScope.launch {
            runCatching {
                val blockId = current.blockId
                // Unblocking needs the block's own id from the profile, while blocking takes the
                // user's id.
                if (blockId == null) reviewRepository.block(pageUserId) else reviewRepository.unblock(blockId)
            }.onFailure { ToastHelper.show(this@OtherUserReviewActivity, R.string.data_receive_fail) }
            load()
        }
    }

    /**
     * Callers pass the id as a string, which pageUserId parses back.
     */
    companion object {
        /** The page of the user [userId]. */
        @JvmStatic
        fun intent(context: Context, userId: String): Intent =
            Intent(context, OtherUserReviewActivity::class.java).putExtra("userId", userId)
    }
}
