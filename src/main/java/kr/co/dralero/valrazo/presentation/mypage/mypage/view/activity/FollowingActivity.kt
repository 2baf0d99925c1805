/*
 * Shows a list of users in a ListView, filled from MyPageViewModel, where each row has a follow
 * button and tapping a row opens another screen for that user's id. A follow tap logs an analytics
 * event, passes through checkCanFollow, then calls follow or unfollow on ReviewDetailViewModel
 * with the shared screenTracker. The outcome is handed to toggleSubscribe, whose callback rewrites
 * that one row in the adapter. The screenTracker ties follow changes back to the list: its
 * follow-changed hook reloads MyPageViewModel, and every resume except the first after onCreate
 * calls refresh on it.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityFollowingBinding
import app.databinding.ReviewWriterFollowBinding
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.common.custom.ReviewActions
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewDetailViewModel as ReviewViewModel
import kr.co.dralero.valrazo.presentation.util.FollowChangeObserver as ScreenTracker
import kr.co.dralero.valrazo.presentation.util.StringFormatUtil
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import app.navigation.ContextIntentFactory
import app.navigation.StringIntentFactoryD as StringIntentFactory
import resources.LayoutIds
import resources.StringResources
import user.UserItem

@AndroidEntryPoint
class FollowingActivity : Hilt_FollowingActivity(), ReviewActions {

    /**
     * Injected by Hilt and used only on row click to build the intent from this context and the
     * tapped user's id.
     */
    @Inject
    lateinit var otherUserReviewIntent: StringIntentFactory

    private val binding: ActivityFollowingBinding by lazy {
        ActivityFollowingBinding.inflate(layoutInflater)
    }

    private val reviewViewModel: ReviewViewModel by viewModels()
    private val myPageViewModel: MyPageViewModel by viewModels()
    /**
     * Created with the activity itself, passed into every follow and unfollow request, and
     * released in onDestroy.
     */
    private val screenTracker = ScreenTracker(this)

    /**
     * Holds only the spinner driven by the view model's loading state; spinners shown for follow
     * requests are kept in locals instead.
     */
    private var loadingSpinner: LoadingSpinner? = null
    /**
     * Null until the first list emission, so row clicks and follow toggles do nothing before data
     * arrives.
     */
    private var adapter: FollowerAdapter? = null

    // The first resume right after onCreate is skipped, since onCreate already loads the list.
    private var skipNextResume: Boolean = false

    /**
     * A fresh adapter is built for each emitted list, so row edits made through updateItem last
     * only until the next emission.
     */
    private fun setupAdapter(list: List<UserItem>) {
        val newAdapter = FollowerAdapter(this, list).apply {
            setFollowClickListener { position -> toggleFollowAt(position) }
        }
        binding.listView.adapter = newAdapter
        adapter = newAdapter
    }

    /**
     * Passing false with no spinner shown is a no-op because of the safe call.
     */
    private fun updateLoading(loading: Boolean) {
        if (loading) {
            loadingSpinner = LoadingSpinner.show(this)
        } else {
            loadingSpinner?.dismiss()
        }
    }

    private fun updateEmptyView(visible: Boolean) {
        binding.emptyView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The item is read at tap time and captured by the observer below, so the result is applied
     * relative to the state seen at the click.
     */
    private fun toggleFollowAt(position: Int) {
        val adap = adapter ?: return
        val item = adap.getItem(position) ?: return
        val loggedInUserId = reviewViewModel.userId.orEmpty()
        val userId = item.userId
        if (item.isFollowing) {
            // The event type depends on the state before the request: a followed row logs a UI
            // click hinting an unfollow, an unfollowed row logs a follow event.
            AnalyticsLogger.logEvent(
                this,
                LogEvent.LogEventName.UI_CLICK,
                bundleOf(
                    "ui_name" to "following_item_unfollow_btn",
                    "event_name_hint" to "user_unfollow",
                    "index" to position,
                    "item_id" to userId,
                )
            )
        } else {
            AnalyticsLogger.logEvent(
                this,
                LogEvent.LogEventName.USER_FOLLOW,
                bundleOf(
                    "index" to position,
                    "item_id" to userId,
                )
            )
        }
        // Logging happens before this check, so events are recorded even when the follow is
        // refused.
        if (!checkCanFollow(this, loggedInUserId, userId)) return
        val spinner = LoadingSpinner.show(this)
        val request = if (item.isFollowing) {
            reviewViewModel.unfollow(screenTracker, userId)
        } else {
            reviewViewModel.follow(screenTracker, userId)
        }
        // The spinner is dismissed on every emission, not only the first. Only a value of 1
        // produces a success carrying the negated state; any other value passes null to
        // toggleSubscribe.
        request.observe(this) { authRequest ->
            spinner.dismiss()
            this.toggleSubscribe(
                this,
                if (authRequest == 1) ui.AuthRequest.success(!item.isFollowing) else null,
                object : ReviewActions.BooleanCallback {
                    override fun onResult(value: Boolean) {
                        // Goes through the field rather than the captured adapter, so after a
                        // reload the same index is updated in the newer adapter.
                        adapter?.updateItem(position, item.copy(isFollowing = value))
                    }
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyBackgroundPadding()
        binding.toolbarWrapper.setTitle(StringResources.following_title)
        binding.toolbarWrapper.setupNavigation()
        setScreenName("user_follow_list")
        // Set before the first onResume, which runs after onCreate, so that resume skips the
        // refresh.
        skipNextResume = true
        // Any follow change reported by the tracker reloads the whole list.
        screenTracker.setOnFollowChanged { myPageViewModel.load() }
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            adapter?.getItem(position)?.let { userItem ->
                AnalyticsLogger.logEvent(
                    this,
                    LogEvent.LogEventName.UI_CLICK,
                    bundleOf(
                        "event_name_hint" to "user_review_list_view",
                        "ui_name" to "review_item_user",
                        "index" to position,
                        "item_id" to userItem.userId,
                    )
                )
                val intent = otherUserReviewIntent.create(this, userItem.userId)
                // Brings an already running instance of the target activity to the front instead
                // of stacking another copy.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
            }
        }
        myPageViewModel.users().observe(this) { list -> setupAdapter(list) }
        myPageViewModel.loading().observe(this) { loading -> updateLoading(loading) }
        myPageViewModel.empty().observe(this) { empty -> updateEmptyView(empty) }
        // Observers are registered first, then the load starts.
        myPageViewModel.load()
    }

    override fun onDestroy() {
        super.onDestroy()
        screenTracker.release()
    }

    override fun onResume() {
        super.onResume()
        if (skipNextResume) {
            skipNextResume = false
        } else {
            screenTracker.refresh()
        }
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbarWrapper.toolbar
    }

    fun interface FollowClickListener {
        fun onFollowToggle(position: Int)
    }

    /**
     * Rows are built entirely in getView from UserItem fields.
     */
    inner class FollowerAdapter(
        context: Context,
        array: List<UserItem>,
    ) : ArrayAdapter<UserItem>(context, -1, array) {

        private var clickListener: FollowClickListener? = null

        fun setFollowClickListener(clickListener: FollowClickListener?) {
            this.clickListener = clickListener
        }

        /**
         * Swaps the element at the position by removing the current item and inserting the new one
         * in its place.
         */
        fun updateItem(position: Int, follower: UserItem) {
            remove(getItem(position))
            insert(follower, position)
            notifyDataSetChanged()
        }

        /**
         * A recycled view is reused only when it carries a ReviewWriterFollowBinding; otherwise a
         * new row is inflated without attaching it to the parent.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var binding = convertView?.let {
                DataBindingUtil.getBinding<ReviewWriterFollowBinding>(it)
            }
            if (binding == null) {
                binding = DataBindingUtil.inflate<ReviewWriterFollowBinding>(
                    LayoutInflater.from(context),
                    LayoutIds.layout_review_writer_follow,
                    parent,
                    false,
                )
            }
            binding.root.setBackgroundColor(-1)
            // Rebound on each call so that a recycled row reports its current position, not the
            // one it was first built for.
            binding.followButton.setOnClickListener(
                View.OnClickListener { clickListener?.onFollowToggle(position) }
            )
            // When no item exists at the position, the row is returned with its previous data left
            // unchanged.
            val followerItem = getItem(position) ?: return binding.root
            binding.profileImageUrl = followerItem.profileImageUrl
            binding.isFollowing = followerItem.isFollowing
            binding.isFollowButtonVisible = true
            binding.nickname = followerItem.nickname
            binding.skinType = StringFormatUtil.format(this@FollowingActivity, followerItem.skinType)
            binding.reviewCount = followerItem.reviewCount
            binding.badge = followerItem.badge
            return binding.root
        }
    }

    /**
     * Builds a plain explicit intent for this screen, with no extras.
     */
    class FollowingIntentFactory : ContextIntentFactory {
        override fun create(context: Context): Intent {
            return Intent(context, FollowingActivity::class.java)
        }
    }
}
