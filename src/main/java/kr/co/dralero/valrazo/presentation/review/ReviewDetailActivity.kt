/*
 * Shows one review with its comment thread in a ListView: the review sits in a data-bound header
 * view, and comments are paged in below it through ReviewCommentAdapter. Intent extras choose the
 * review, an optional comment to scroll to, a keyword highlight index and a one-shot scroll.
 * loadReview fetches the review, stores it in ReviewCache and starts comment paging from offset 0,
 * and the comments observer keeps paging until a target comment shows up. Header taps share one
 * click listener that dispatches on view id, and each action updates the header binding when its
 * LiveData result arrives. The input bar posts comments or replies, with the reply target held in
 * the tag of textReplyTarget. ReviewCache change recording is on while the screen is paused, and
 * onResume re-reads the cached review when the cache reports an update.
 */
package kr.co.dralero.valrazo.presentation.review

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import com.appsflyer.AppsFlyerLib

import javax.inject.Inject

import kr.co.dralero.valrazo.data.review.ReviewCache
import kr.co.dralero.valrazo.presentation.common.adapter.ReviewImageAdapter
import kr.co.dralero.valrazo.presentation.common.custom.CommentActionHandler
import kr.co.dralero.valrazo.presentation.common.custom.ReviewActionHandler
import kr.co.dralero.valrazo.presentation.common.custom.SpacingItemDecoration
import kr.co.dralero.valrazo.presentation.common.popup.CommentMenuPopup
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.impression.trackImpression
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.review.view.ReviewCommentAdapter
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewDetailViewModel
import kr.co.dralero.valrazo.presentation.util.FollowChangeObserver
import kr.co.dralero.valrazo.presentation.common.custom.PagingScrollListener
import kr.co.dralero.valrazo.presentation.util.applySystemBarsPadding
import kr.co.dralero.valrazo.common.extension.dpToPx
import kr.co.dralero.valrazo.presentation.util.highlightedContent
import kr.co.dralero.valrazo.presentation.util.highlightedTitle
import kr.co.dralero.valrazo.presentation.util.TextValidator
import kr.co.dralero.valrazo.presentation.util.showErrorMessage
import kr.co.dralero.valrazo.presentation.util.showKeyboard
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.dralero.valrazo.presentation.util.writerInfoText

import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarItem
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner

import app.databinding.ActivityReviewDetailBinding
import app.databinding.HeaderReviewDetailBinding

import domain.Review
import entity.CommentEntity
import logging.AppLogger
import mapper.toGalleryItem
import mapper.toImageItem

import app.navigation.GoodsIntentFactory
import app.navigation.IntIntentFactory
import app.navigation.MultiStringIntentFactory
import app.navigation.OptionalIntentFactory
import app.navigation.CreateReviewPhotoGallerySlideIntent
import app.navigation.StringIntentFactoryD

import kr.co.dralero.valrazo.R

class ReviewDetailActivity : BaseReviewDetailActivity(), ReviewActionHandler,
    CommentActionHandler {
    /**
     * Injected intent factories for the screens this one opens: photo gallery, a user's review
     * list, the two review editors and product detail.
     */
    @Inject
    lateinit var reviewPhotoGalleryIntent: CreateReviewPhotoGallerySlideIntent

    @Inject
    lateinit var otherUserReviewIntent: StringIntentFactoryD

    @Inject
    lateinit var reviewWriteIntent: OptionalIntentFactory

    @Inject
    lateinit var ggomReviewWriteIntent: MultiStringIntentFactory

    @Inject
    lateinit var productDetailIntent: GoodsIntentFactory

    /**
     * Supplies the review, comment pages and every action result as LiveData, which are observed
     * in observeViewModel and at each call site.
     */
    private val viewModel by viewModels<ReviewDetailViewModel>()

    /**
     * Assigned at the start of onCreate; every later method assumes both bindings exist.
     */
    private lateinit var binding: ActivityReviewDetailBinding

    /**
     * Binding for the review header added to the comment list. Every review-state change (follow,
     * like, scrap, comment count) is pushed into it through its setters.
     */
    private lateinit var reviewDetailBinding: HeaderReviewDetailBinding

    /**
     * The review as returned by ReviewCache. Null until the first load succeeds, and null again if
     * onResume finds it gone from the cache. Click and paging handlers do nothing while it is
     * null.
     */
    private var reviewItem: Review? = null


    /**
     * Created lazily on first use in onCreate. Profile taps open that user's review list, reusing
     * an existing instance through REORDER_TO_FRONT. Reply taps set the reply target, and the more
     * button opens the comment menu.
     */
    private val commentAdapter by lazy {
        ReviewCommentAdapter(
            this, ArrayList(),
            object : ReviewCommentAdapter.OnCommentClickListener {
                override fun onProfileClick(v: View, item: CommentEntity, position: Int) {
                    val intent = otherUserReviewIntent.create(this@ReviewDetailActivity, item.userId)
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    startActivity(intent)
                }

                override fun onReplyClick(v: View, item: CommentEntity, position: Int) {
                    showReplyPreview(commentEntity = item)
                }

                override fun onMoreClick(v: View, item: CommentEntity, position: Int) {
                    showCommentActions(item = item)
                }
            })
    }

    /**
     * Shared by the isLoading observer, requestSubmitComment and the comment-delete dialog. The
     * last two replace it with a started spinner, and the next isLoading emission shows or
     * dismisses whichever spinner the field then holds.
     */
    private var loadingSpinner: LoadingSpinner? = null


    /**
     * Guards against a second submit while one is in flight. It is set in submitComment and
     * cleared by the commentSubmitted observer, or right away when validation fails.
     */
    private var isSubmitting = false

    /**
     * Set in onCreate so the first onResume skips the cache check, because loadReview has only
     * just been started.
     */
    private var skipNextResume = false

    /**
     * A nonzero id means the comments observer keeps paging until that comment arrives, then
     * scrolls to it and resets this to 0.
     */
    private var targetCommentId = 0
    /**
     * A value above 0 turns on keyword highlighting of the title and content in loadReview.
     */
    private var keywordIndex = 0

    private val eventObserver = FollowChangeObserver(this)

    /**
     * Paging is driven by item count: onLoadMore receives the adapter's current size, and
     * loadComments uses it as the offset of the next page.
     */
    private val scrollListener = object : PagingScrollListener() {
        override fun onLoadMore(itemCount: Int) {
            reviewItem?.let {
                loadComments(it.reviewId, itemCount)
            }
        }
    }

    /**
     * Screen name passed to the base class for logging.
     */
    override fun getScreenName(): String {
        return "review"
    }

    /**
     * Returns null because the top bar is a Compose TopBar set in initToolbar.
     */
    override fun getToolbar(): Toolbar? {
        return null
    }

    /**
     * One-shot request to scroll to the start of the comments after the first page, used only when
     * no target comment is pending.
     */
    private var forceToScroll = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set before any resume; onResume clears it on the first pass.
        skipNextResume = true

        binding = DataBindingUtil.inflate<ActivityReviewDetailBinding>(
            layoutInflater, R.layout.activity_review_detail, null, false
        )
        binding.lifecycleOwner = this

        setContentView(binding.root)

        binding.root.applySystemBarsPadding()

        initToolbar()


        // Reports a view_review event to AppsFlyer with no extra values, here and again in
        // onNewIntent.
        AppsFlyerLib.getInstance().logEvent(this, "view_review", null)

        // The callback receives a list of user ids whose follow state changed. Only the review
        // writer's id matters; its new state is read from FollowChangeObserver and written to both
        // the model and the header, and the loop stops at the first match.
        eventObserver.setOnFollowChanged { userIdList ->
            for (userId in userIdList) {
                if (userId == reviewItem?.userId) {
                    val isFollowing = FollowChangeObserver.isFollowing(userId)
                    reviewItem?.isFollowing = isFollowing
                    reviewDetailBinding.setIsFollowing(isFollowing)
                    break
                }
            }
        }

        // Inflated without a parent because the header is handed to the ListView below.
        reviewDetailBinding = DataBindingUtil.inflate<HeaderReviewDetailBinding>(
            layoutInflater,
            R.layout.header_review_detail, null, false
        )
        reviewDetailBinding.setUserId(viewModel.userId)
        // Puts the header's action row into its detail mode.
        reviewDetailBinding.layoutReviewContent.layoutActions.setIsDetail(true)

        setupHeaderViews()

        val activityBinding = binding
        // Added as a non-selectable header before the adapter is set, since ListView on older
        // platform versions rejects headers added after setAdapter. Because of this header,
        // adapter positions are offset by headerViewsCount wherever the list is scrolled.
        activityBinding.listReviewDetail.addHeaderView(reviewDetailBinding.root, null, false)
        activityBinding.listReviewDetail.adapter = commentAdapter
        scrollListener.attach(commentAdapter)
        activityBinding.listReviewDetail.setOnScrollListener(scrollListener)

        activityBinding.textReplyTarget.visibility = View.GONE

        // Switches the submit button icon between its on and off images, depending on whether the
        // comment field holds any text.
        binding.editCommentReviewDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.toString().isNotEmpty()) {
                    binding.buttonSubmitComment.setImageResource(R.drawable.btn_comment_on)
                } else {
                    binding.buttonSubmitComment.setImageResource(R.drawable.btn_comment_off)
                }
            }
        })

        binding.editCommentReviewDetail.setOnKeyListener(View.OnKeyListener { view, keyCode, event ->
            onCommentKeyDown(view, keyCode, event)
        })

        binding.buttonSubmitComment.setOnClickListener { view ->
            onSubmitButtonClick(view)
        }

        observeViewModel()

        // Runs last, so the adapter, listeners and LiveData observers already exist when the
        // review and comments start loading.
        applyIntentExtras(intent)
    }

    private fun initToolbar() {
        binding.composeToolbar.setContent {
            TopBar(
                navigation = TopBarItem.Navigation.Back(onClick = { onBackPressed() }),
                title = TopBarItem.Title.Text(stringResource(R.string.review_detail))
            )
        }
    }

    /**
     * Returns false so the key still reaches the EditText's normal handling; this listener only
     * adds the reply-cancel side effect.
     */
    private fun onCommentKeyDown(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Deleting on an empty input also cancels the reply target.
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL && (binding.editCommentReviewDetail.text?.length ?: 0) < 1) {
            clearCommentInput()
        }
        return false
    }

    private fun onSubmitButtonClick(view: View) {
        logEvent(
            this,
            LogEvent.LogEventName.REVIEW_COMMENT_WRITE, null
        )
        submitComment()
    }

    /**
     * A new intent replaces targetCommentId, keywordIndex and forceToScroll; any extra it omits
     * falls back to 0 or false. The review is then reloaded and the list moved to the top.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        applyIntentExtras(intent)
        binding.listReviewDetail.setSelection(0)


        AppsFlyerLib.getInstance().logEvent(this, "view_review", null)
    }

    /**
     * After the first resume, a cache update replaces reviewItem with the cached copy for the same
     * id and refreshes four header fields. A missing copy leaves reviewItem null, which disables
     * clicks and paging from then on.
     */
    override fun onResume() {
        super.onResume()
        if (skipNextResume) {
            skipNextResume = false
        } else {
            val reviewCache = ReviewCache
            if (reviewCache.isUpdated()) {
                val review = reviewItem
                if (review == null) {
                    // Reached only if no review was ever loaded or an earlier resume found it
                    // deleted; it reports the error and shows a toast, skipping the follow refresh
                    // and the recording reset below.
                    AppLogger.report(Exception("Review data is gone."))
                    ToastHelper.show(this, R.string.data_receive_fail)
                    return
                }
                reviewItem = reviewCache.get(review.reviewId)
                val updatedReview = reviewItem
                if (updatedReview == null) {
                    ToastHelper.show(this, R.string.review_already_delete)
                } else {
                    reviewDetailBinding.apply {
                        setIsFollowing(updatedReview.isFollowing)
                        setIsLiked(updatedReview.isLiked)
                        setLikeCount(updatedReview.likeCount)
                        setCommentCount(updatedReview.commentCount)
                        executePendingBindings()
                    }
                }
            }
            // Re-syncs follow state on each resume except the first.
            eventObserver.refresh()
        }

        // isUpdated is read above before recording is switched off here. onPause switches it back
        // on, so the check covers only the time the screen was not in the foreground.
        ReviewCache.setRecordingChanges(false)
    }

    override fun onPause() {
        super.onPause()

        ReviewCache.setRecordingChanges(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        eventObserver.release()
    }

    /**
     * A null intent or missing extra leaves reviewId at 0, and loadReview is still called with it.
     * Each missing extra resets its field to 0 or false.
     */
    private fun applyIntentExtras(intent: Intent?) {
        var reviewId = 0
        intent?.run {

            reviewId = getIntExtra("reviewId", 0)

            targetCommentId = getIntExtra("commentId", 0)

            keywordIndex = getIntExtra("keywordIndex", 0)
            forceToScroll = getBooleanExtra("forceToScroll", false)
        }
        loadReview(reviewId)

        setScreenParams(bundleOf("screen_item_id" to reviewId))
    }

    /**
     * Each call clears the comments and observes a new result from viewModel.loadReview. On
     * success the header receives every review field, and the paging listener gets the total
     * comment count, so it can stop asking for pages once all are loaded.
     */
    private fun loadReview(reviewId: Int) {
        commentAdapter.clear()
        viewModel.loadReview(reviewId).observe(this) { result ->
            if (result.isSuccess) {
                // Throws IllegalStateException if a successful result carries no review.
                val review = checkNotNull(result.data)

                // Stored first and read back, so reviewItem is the instance the cache returns for
                // this id, not the raw result.
                ReviewCache.put(review)
                reviewItem = ReviewCache.get(
                    review.reviewId
                )


                scrollListener.setTotalCount(review.commentCount)

                // Offset 0 makes loadComments clear the adapter before the first page.
                loadComments(review.reviewId, 0)

                reviewDetailBinding.apply {
                    setKeywordIndex(this@ReviewDetailActivity.keywordIndex)
                    setReview(review)
                    setImages(review.images.map { toImageItem(it) })
                    setIsMyReview(review.isWrittenBy(viewModel.userId))
                    setIsFollowing(review.isFollowing)
                    setWriterInfo(writerInfoText(review, this@ReviewDetailActivity))
                    setIsScrapped(review.isScrapped)
                    setIsLiked(review.isLiked)
                    setLikeCount(review.likeCount)
                    setCommentCount(review.commentCount)

                    // Plain title and content are used unless a keyword index was passed.
                    var content: CharSequence? = review.content
                    var title: CharSequence? = review.title

                    // A search keyword opens the review with the matches highlighted.
                    if (getKeywordIndex() > 0) {
                        content = highlightedContent(review, this@ReviewDetailActivity, false)
                        title = highlightedTitle(review, this@ReviewDetailActivity, false)
                    }
                    layoutReviewContent.setContent(content)
                    layoutReviewContent.setTitle(title)
                    executePendingBindings()
                }
            } else {
                showErrorMessage(this)
            }
        }
    }

    /**
     * Wires the header: the image strip, then every tappable header view to the shared
     * clickListener. The image strip uses 56dp and 16dp as the left and right of its Rect, with
     * 12dp as the spacing argument.
     */
    private fun setupHeaderViews() {
        reviewDetailBinding.layoutReviewContent.recyclerReviewImages.apply {
            addItemDecoration(SpacingItemDecoration(
                Rect(this@ReviewDetailActivity.dpToPx(56), 0, this@ReviewDetailActivity.dpToPx(16), 0),
                this@ReviewDetailActivity.dpToPx(12)
            ))
            adapter = ReviewImageAdapter(this@ReviewDetailActivity, ArrayList(), object : ReviewImageAdapter.ItemClickListener {
                // index selects both the tapped image's url and the start position in the gallery,
                // which receives the full image list mapped to gallery items.
                override fun onImageClick(adapter: ReviewImageAdapter, item: Int?, index: Int) {
                    reviewItem?.let {
                        val reviewId = it.reviewId
                        logEvent(
                            this@ReviewDetailActivity,
                            LogEvent.LogEventName.UI_CLICK,
                            bundleOf(
                                "event_name_hint" to "review_photo_view",
                                "ui_name" to "review_photo_item",
                                "index" to index,
                                "item_id" to reviewId
                            )
                        )
                        startActivity(
                            reviewPhotoGalleryIntent.create(
                                this@ReviewDetailActivity,
                                it.images[index].url, reviewId, index, it.productCode, reviewId, null, null, null,
                                it.images.map { image ->
                                    toGalleryItem(image, reviewId)
                                })
                        )
                    }
                }
            })
        }

        reviewDetailBinding.layoutWriter.apply {

            root.setOnClickListener(clickListener)
            buttonFollow.setOnClickListener(clickListener)
        }
        reviewDetailBinding.layoutReviewMenu.apply {
            buttonProductMenu.setOnClickListener(clickListener)


            layoutAccuse.buttonAccuse.setOnClickListener(clickListener)
            buttonScrap.setOnClickListener(clickListener)
        }
        reviewDetailBinding.layoutProduct.root.apply {
            // The impression callback reads the review from the binding at the moment it fires and
            // logs nothing if no review is set yet.
            trackImpression {
                reviewDetailBinding.getReview()?.let {
                    trackProductImpression(it.productId)
                }
            }
            setOnClickListener(clickListener)
        }

        reviewDetailBinding.layoutReviewContent.apply {
            layoutLabels.buttonLabelsCheck.setOnClickListener(clickListener)
            layoutGgom.root.setOnClickListener(clickListener)
            layoutActions.buttonLike.setOnClickListener(clickListener)
        }
    }

    /**
     * Property initializers run during construction, before onCreate, so this listener already
     * exists when setupHeaderViews uses it despite being declared below it.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { view ->
        onItemClick(view)
    }


    private fun trackProductImpression(productId: Int) {
        logEvent(
            this@ReviewDetailActivity,
            LogEvent.LogEventName.PRODUCT_IMPRESSION,
            bundleOf(
                "item_id" to productId,
                "item_type" to "product"
            )
        )

    }

    /**
     * Dispatches on view id. Every branch reads ids and flags from reviewItem at tap time, and
     * nothing happens before a review has loaded.
     */
    private fun onItemClick(view: View) {
        val item = reviewItem ?: return
        val userId = viewModel.userId
        val reviewWriterId = item.userId
        val reviewId = item.reviewId
        val intent: Intent
        when (view.id) {
            // Opens the writer's review list after logging the tap.
            R.id.review_detail_writer_follow -> {
                val params = bundleOf(
                    "event_name_hint" to "user_review_list_view",
                    "ui_name" to "header_user",
                    "item_id" to reviewWriterId
                )
                logEvent(this, LogEvent.LogEventName.UI_CLICK, params)
                intent = otherUserReviewIntent.create(this, reviewWriterId)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
            }

            R.id.review_writer_follow_button -> {
                // The base-class check decides whether following is allowed for this viewer and
                // writer; the spinner only starts if it passes.
                if (canFollowUser(this, userId, reviewWriterId)) {
                    val spinner = LoadingSpinner.start(this)
                    // The same observer handles both requests; which one is sent depends on the
                    // current isFollowing.
                    if (item.isFollowing) {
                        viewModel.unfollow(eventObserver, reviewWriterId)
                    } else {
                        viewModel.follow(eventObserver, reviewWriterId)
                    }.observe(this) {
                        spinner.dismiss()
                        // A result above 0 counts as success; anything else shows the generic
                        // error. By then the observer's refresh has set item.isFollowing to the new
                        // state.
                        if (it > 0) {
                            ToastHelper.show(
                                this,
                                if (item.isFollowing) R.string.follow_success else R.string.cancel_follow_success
                            )
                            reviewDetailBinding.setIsFollowing(item.isFollowing)
                        } else {
                            showErrorMessage(this)
                        }
                    }
                }
            }

            R.id.review_detail_product -> {
                // Opens product detail, reusing an existing instance through REORDER_TO_FRONT,
                // then logs a product click.
                intent = productDetailIntent.create(this, item.productId, null, null, false)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
                val params = bundleOf(
                    "item_type" to "product",
                    "item_id" to item.productId
                )
                logEvent(this, LogEvent.LogEventName.PRODUCT_CLICK, params)
            }

            R.id.review_product_menu_image_view -> {
                openReviewMenu(userId = userId, writerId = reviewWriterId, reviewId = reviewId, review = item)
            }

            R.id.review_rating_accuse -> {
                // Reasons are fetched on every tap. The popup opens only after
                // handleReviewAccuseReasons reports them through the listener.
                if (canAccuseReview(
                        this,
                        userId,
                        reviewWriterId
                    )
                ) {
                    viewModel.loadReviewAccuseReasons().observe(this) { result ->
                        handleReviewAccuseReasons(this, result, object : ReviewActionHandler.OnAccuseReasonsListener {
                            override fun onReasonsLoaded(reasons: List<String>) {
                                showReviewAccusePopup(reviewId, reasons)
                            }
                        })
                    }
                }
            }

            R.id.review_product_scrap -> {
                if (canScrapReview(
                        this,
                        userId,
                        reviewWriterId
                    )
                ) {
                    val spinner = LoadingSpinner.start(this)
                    // Sends the target state, the opposite of the current isScrapped. For example,
                    // with isScrapped false, true is requested and the scrap-success toast shows.
                    viewModel.scrap(reviewId, !item.isScrapped)
                        .observe(this) {
                            spinner.dismiss()
                            if (it > 0) {
                                // scrap() has already stored the new state in the cached item.
                                ToastHelper.show(
                                    this,
                                    if (item.isScrapped) R.string.scrap_success else R.string.cancel_scrap_success
                                )
                                reviewDetailBinding.setIsScrapped(item.isScrapped)
                            } else {
                                showErrorMessage(this)
                            }
                        }
                }
            }

            // Does nothing when the review has no label info url.
            R.id.review_labels_check -> {
                item.labelInfoUrl?.let {
                    showLabelsInfo(this, it)
                }
            }

            // The tap is logged even when there is no ggom info url to show.
            R.id.review_ggom_view -> {
                bundleOf(
                    "ui_name" to "review_item_ggom_info_btn",
                    "item_id" to reviewId
                ).let {
                    logEvent(
                        this,
                        LogEvent.LogEventName.UI_CLICK, it
                    )
                }
                item.ggomInfoUrl?.let {
                    showGgomInfo(this, it)
                }
            }

            // Removing a like logs a UI_CLICK with remove hints, and adding one logs REVIEW_LIKE.
            // Both are logged before the permission check, so they fire even when the like is
            // refused.
            R.id.review_actions_like -> {
                val params = bundleOf("item_id" to reviewId)
                if (item.isLiked) {
                    params.putString("ui_name", "like_remove_btn")
                    params.putString("event_name_hint", "review_like_remove")
                    logEvent(this, LogEvent.LogEventName.UI_CLICK, params)
                } else {
                    logEvent(
                        this,
                        LogEvent.LogEventName.REVIEW_LIKE, params
                    )
                }
                if (canLikeReview(
                        this,
                        userId,
                        reviewWriterId
                    )
                ) {
                    val spinner = LoadingSpinner.start(this)
                    // The request gets the current isLiked. On success, the toast is picked from
                    // isLiked as read at that moment, and the header is set to its negation.
                    viewModel.like(reviewId, item.isLiked).observe(this) {
                        spinner.dismiss()
                        if (it > 0) {
                            ToastHelper.show(
                                this,
                                if (item.isLiked) R.string.unlike_review else R.string.like_review
                            )
                            reviewDetailBinding.setIsLiked(!item.isLiked)
                        } else {
                            showErrorMessage(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Delete is refused with a dialog for ggom reviews. Otherwise it asks for confirmation and
     * calls deleteReview, whose result is handled by the reviewDeleteResult observer. Edit opens
     * the ggom editor or the normal editor through resultLauncher, which reloads the review on
     * RESULT_OK.
     */
    private fun openReviewMenu(userId: String?, writerId: String, reviewId: Int, review: Review) {
        showReviewMenu(this, userId, writerId, object : ReviewActionHandler.ReviewMenuListener {
            override fun onDeleteClick() {
                if (canDeleteReview(this@ReviewDetailActivity, userId, writerId)) {
                    if (review.isGgomReview) {
                        AlertDialogBuilder(this@ReviewDetailActivity)
                            .setMessage(getString(R.string.ggom_review_do_not_delete)).show()
                    } else {
                        confirmDeleteReview(this@ReviewDetailActivity) { dialog, _, _ ->
                            dialog.dismiss()
                            viewModel.deleteReview(reviewId)
                        }
                    }
                }
            }

            override fun onEditClick() {
                if (canEditReview(this@ReviewDetailActivity, userId, writerId)) {
                    val intent = if (review.isGgomReview) {
                        ggomReviewWriteIntent.create(this@ReviewDetailActivity, review.productCode, reviewId, null, null, null, 0, null)
                    } else {
                        // Falls back to -1 as the review id when reviewItem is null.
                        reviewWriteIntent.build(
                            this@ReviewDetailActivity,
                            null, reviewItem?.reviewId ?: -1, null
                        )
                    }
                    resultLauncher.launch(intent)
                }
            }
        })
    }

    /**
     * Registers every LiveData observer once, from onCreate. Results of comment submit, insert and
     * delete, review delete and loading state all reach the screen only through these callbacks.
     */
    private fun observeViewModel() {

        // Each emission is one page, appended to the adapter, and onLoadFinished always runs last
        // so the paging listener can request the next page.
        viewModel.comments.observe(this) { commentEntities ->
            if (commentEntities.isNotEmpty()) {
                commentAdapter.addAll(commentEntities)
            }
            if (targetCommentId > 0) {
                var targetIndex = -1
                for (i in commentEntities.indices) {
                    if (targetCommentId == commentEntities[i].commentId) {
                        // Converts the page index to an adapter index, assuming the page was just
                        // appended. For example, with 20 comments already shown and a page of 10,
                        // count is 30, so a match at i = 3 gives 30 - 10 + 3 = 23.
                        targetIndex = commentAdapter.count - commentEntities.size + i
                        break
                    }
                }
                if (targetIndex >= 0) {
                    targetCommentId = 0
                    // Adds headerViewsCount because the review header occupies the first list
                    // positions.
                    binding.listReviewDetail.setSelection(binding.listReviewDetail.headerViewsCount + targetIndex)
                } else if (commentEntities.isNotEmpty()) {
                    // Keep paging until the target comment shows up.
                    val commentCount = commentAdapter.count
                    // An empty page stops the paging loop but leaves targetCommentId set.
                    reviewItem?.let {
                        loadComments(it.reviewId, commentCount)
                    }
                }
            } else if (forceToScroll) {
                forceToScroll = false
                scrollListToTop()
            }
            scrollListener.onLoadFinished()
        }

        // isSubmitting is cleared whether or not the submit succeeded; only success shows a toast.
        viewModel.commentSubmitted.observe(this) { success ->
            if (success) {
                ToastHelper.show(
                    this,
                    R.string.submit_reply
                )
            }
            isSubmitting = false
        }

        // New top-level comments go to position 0. For example, with [A, a1, a2, B], where A and B
        // are roots whose commentId equals their parentId, a reply to A starts at position 1 and
        // stops at B, so it is inserted at 3.
        viewModel.commentAdded.observe(this) { commentEntity ->
            var position = 0

            // A reply goes after the last reply in its parent's thread.
            val replyTarget = binding.textReplyTarget.tag as CommentEntity?
            if (replyTarget != null) {


                // Read before clearCommentInput below, which erases the tag that marks the reply
                // target.
                position = commentAdapter.getPosition(replyTarget)
                position++

                val count = commentAdapter.count
                while (position < count) {
                    val item = commentAdapter.getItem(position)
                    if (item!!.commentId == item.parentId) {
                        break
                    }
                    position++
                }
            }
            // Inserts, scrolls to the new row past the header, and resets the input and reply
            // target.
            commentAdapter.insert(commentEntity, position)
            binding.listReviewDetail.setSelection(binding.listReviewDetail.headerViewsCount + position)
            clearCommentInput()


            // The count is kept on the review model and then copied to the header.
            reviewItem?.let {
                it.increaseCommentCount()
                reviewDetailBinding.setCommentCount(it.commentCount)
            }
        }

        viewModel.commentDeleted.observe(this) { commentEntity ->
            commentAdapter.remove(commentEntity)


            reviewItem?.let {
                it.decreaseCommentCount()
                reviewDetailBinding.setCommentCount(it.commentCount)
            }
        }

        // A failed delete shows its own toast rather than the generic error. isSubmitting is
        // cleared in both cases.
        viewModel.commentDeleteResult.observe(this) { success ->
            if (success) {
                ToastHelper.show(
                    this,
                    R.string.reply_delete_complete
                )
            } else {
                ToastHelper.show(
                    this,
                    R.string.reply_to_cannot_delete
                )
            }
            isSubmitting = false
        }

        // A deleted review closes the screen.
        viewModel.reviewDeleteResult.observe(this) { success ->
            if (success) {
                ToastHelper.show(this, R.string.review_delete_success)
                finish()
            } else {
                showErrorMessage(this)
            }
        }

        viewModel.isLoading.observe(this) { isLoading ->
            if (loadingSpinner == null) {
                loadingSpinner = LoadingSpinner(this)
            }
            if (isLoading) {
                loadingSpinner?.show()
            } else {
                loadingSpinner?.dismiss()
            }
        }
    }

    /**
     * Called once from the comments observer when forceToScroll is set. With comments, it selects
     * the first comment row. Without any, it shows the end of the review header.
     */
    private fun scrollListToTop() {
        val commentCount = commentAdapter.count

        if (commentCount == 0) {

            val height = reviewDetailBinding.root.height
            // Aligns the header's bottom with the list's bottom. For example, a 1500px header in a
            // 1000px list gives top = 500, and the header's top is placed 500px above the list's
            // top.
            val top = height - binding.listReviewDetail.height
            binding.listReviewDetail.setSelectionFromTop(binding.listReviewDetail.headerViewsCount - 1, -top)
        } else {
            binding.listReviewDetail.setSelection(binding.listReviewDetail.headerViewsCount)
        }
    }

    /**
     * Offset 0 means a fresh load and clears the list. onLoadStarted is called before the request
     * so the paging listener does not ask again while this page is pending.
     */
    private fun loadComments(reviewId: Int, currentItemCount: Int) {
        if (currentItemCount == 0) {
            commentAdapter.clear()
        }
        scrollListener.onLoadStarted()
        viewModel.loadComments(reviewId, currentItemCount)
    }

    /**
     * Returns early without touching the flag when a submit is in flight or no review is loaded.
     * Text that fails TextValidator shows a prompt and clears the flag again.
     */
    private fun submitComment() {
        if (isSubmitting) {
            return
        }

        val item = reviewItem ?: return

        isSubmitting = true

        val comment = binding.editCommentReviewDetail.text?.toString() ?: ""
        if (!TextValidator.isValidText(comment)) {

            ToastHelper.show(this, R.string.input_comment)
            isSubmitting = false
            return
        }

        // A null tag means a top-level comment; otherwise the tagged comment's id becomes replyTo.
        val replyTarget = binding.textReplyTarget.tag as CommentEntity?

        requestSubmitComment(item.reviewId, replyTo = replyTarget?.commentId, comment = comment)
    }

    /**
     * The spinner is stored in loadingSpinner so the isLoading observer can dismiss it. The
     * outcome arrives through commentSubmitted and commentAdded.
     */
    private fun requestSubmitComment(reviewId: Int, replyTo: Int?, comment: String) {
        loadingSpinner = LoadingSpinner.start(this)
        viewModel.submitComment(
            reviewId, replyTo,
            comment
        )
    }

    /**
     * Clearing the text also makes the TextWatcher set the off icon. Clearing the tag cancels any
     * reply target.
     */
    private fun clearCommentInput() {
        binding.editCommentReviewDetail.setText("")
        binding.textReplyTarget.let { preview ->
            preview.tag = null
            preview.text = ""
            preview.visibility = View.GONE

        }
    }

    /**
     * Returns true when unsent text exists and a confirmation dialog is shown instead of leaving.
     * Yes finishes the activity and No keeps it open; empty or null text returns false so back
     * proceeds.
     */
    private fun confirmDiscardComment(): Boolean {
        val text = binding.editCommentReviewDetail.text?.toString()
        if (!text.isNullOrEmpty()) {
            AlertDialogBuilder(this)
                .setMessage(R.string.input_comment_cancel)
                .setPositiveButton(R.string.valrazo_yes) { dialog, _, _ ->
                    dialog.dismiss()
                    finish()
                }
                .setNegativeButton(R.string.valrazo_no) { dialog, _, _ ->
                    dialog.dismiss()
                }
                .show()
            return true
        }
        return false
    }

    /**
     * The tag holds the CommentEntity that submitComment and the commentAdded observer read back.
     * The keyboard is posted so it opens after the preview becomes visible.
     */
    private fun showReplyPreview(commentEntity: CommentEntity) {
        val replyPreview = binding.textReplyTarget
        replyPreview.tag =
            commentEntity
        replyPreview.text = commentEntity.nickname
        replyPreview.visibility = View.VISIBLE
        replyPreview.post { showKeyboard() }
    }

    private fun showKeyboard() {
        showKeyboard(
            binding.editCommentReviewDetail,
            this
        )
    }

    /**
     * Menu contents depend on the viewer: on their own comment, only Delete; on others' comments,
     * Accuse, plus Delete when the viewer wrote the review. The click handler repeats the same id
     * checks to map the index back to an action.
     */
    private fun showCommentActions(item: CommentEntity) {
        CommentMenuPopup(this).apply {
            val items = ArrayList<String>()
            if (viewModel.userId == item.userId) {
                items.add(getString(R.string.do_delete))
            } else {
                items.add(getString(R.string.do_accuse))

                if (viewModel.userId == reviewItem?.userId) {
                    items.add(getString(R.string.do_delete))
                }
            }
            setItems(items)
            setData(item)
            setOnItemClickListener(object : CommentMenuPopup.OnItemClickListener {
                override fun onItemClick(popup: CommentMenuPopup, index: Int) {
                    popup.dismiss()
                    // Throws IllegalStateException if the popup lost its comment data.
                    val comment = checkNotNull(popup.getData() as CommentEntity?)
                    val commentWriterId = comment.userId
                    val commentId = comment.commentId
                    val userId = viewModel.userId
                    val reviewWriterId = reviewItem?.userId
                    if (userId == commentWriterId) {
                        showDeleteCommentDialog(comment)
                    } else if (userId == reviewWriterId) {
                        // Index 0 is Accuse and index 1 is Delete, matching the order items were
                        // added above.
                        if (index == 0) {
                            accuseComment(this@ReviewDetailActivity, userId, commentWriterId, commentId)
                        } else if (index == 1) {
                            showDeleteCommentDialog(comment)
                        }
                    } else {
                        accuseComment(this@ReviewDetailActivity, userId, commentWriterId, commentId)
                    }
                }
            })
            show()
        }
    }

    /**
     * The permission check runs first. Reasons are then fetched, and the popup is shown with the
     * comment id passed back through the listener.
     */
    private fun accuseComment(context: Context, userId: String?, commentUserId: String?, commentId: Int) {
        if (canAccuseComment(context, userId, commentUserId)) {
            viewModel.loadCommentAccuseReasons().observe(this) { result ->
                handleAccuseReasons(context, result, commentId, object : CommentActionHandler.OnAccuseReasonsListener {
                    override fun onReasonsLoaded(targetId: Int, reasons: List<String>) {
                        showCommentAccusePopup(targetId, reasons)
                    }
                })
            }
        }
    }

    /**
     * Runs reason choice, then a confirmation dialog, then the accuse request; the result handler
     * receives the reason popup along with the outcome.
     */
    private fun showCommentAccusePopup(targetId: Int, reasons: List<String>) {
        showAccuseReasonPopup(this, reasons) { popup, _, index ->
            val reason = popup.getItemAt(index)
            confirmAccuse(this) { dialog, _, _ ->
                dialog.dismiss()
                viewModel.accuseComment(targetId, reason).observe(this) { result ->
                    handleCommentAccuseResult(this, result, popup)
                }
            }
        }
    }

    /**
     * Same reason, confirmation and request chain as for comments, but sent as a review
     * accusation.
     */
    private fun showReviewAccusePopup(targetId: Int, reasons: List<String>) {
        showAccuseReasonPopup(this, reasons) { popup, _, index ->
            val reason = popup.getItemAt(index)
            confirmAccuse(this) { dialog, _, _ ->
                dialog.dismiss()
                viewModel.accuseReview(targetId, reason).observe(this) { result ->
                    handleReviewAccuseResult(this, result, popup)
                }
            }
        }
    }

    /**
     * The comment travels through the dialog's data map under deleteCommentItem and is read back
     * in the Yes callback. The spinner starts even if the delete is then skipped because
     * reviewItem is null.
     */
    private fun showDeleteCommentDialog(item: CommentEntity) {
        AlertDialogBuilder(this).putData("deleteCommentItem", item)
            .setMessage(R.string.choice_comment_delete)
            .setPositiveButton(R.string.valrazo_yes) { dialog, _, data ->
                loadingSpinner = LoadingSpinner.start(this)
                val deleteComment = data["deleteCommentItem"] as CommentEntity?
                if (deleteComment != null) {
                    reviewItem?.let {
                        viewModel.deleteComment(it.reviewId, deleteComment)
                    }
                }
                dialog.dismiss()
            }
            .setNegativeButton(R.string.valrazo_no) { dialog, _, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * The toolbar back button also lands here, so both paths ask before throwing away an unsent
     * comment.
     */
    override fun onBackPressed() {
        if (confirmDiscardComment()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the activity reaches STARTED. Only RESULT_OK reloads the current review.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            reviewItem?.let { review ->
                loadReview(review.reviewId)
            }
        }
    }

    companion object

    /**
     * reviewId and forceToScroll are always put. commentId and keywordIndex are put only when
     * non-null, and applyIntentExtras reads any missing one as 0, which turns off target scrolling
     * or highlighting.
     */
    class IntentProvider : IntIntentFactory {
        override fun create(
            context: Context,
            reviewId: Int,
            commentId: Int?,
            keywordIndex: Int?,
            forceToScroll: Boolean
        ): Intent {
            val intent = Intent(context, ReviewDetailActivity::class.java)
            intent.putExtra("reviewId", reviewId)
            intent.putExtra("forceToScroll", forceToScroll)
            if (commentId != null) {
                intent.putExtra("commentId", commentId)
            }
            if (keywordIndex != null) {
                intent.putExtra("keywordIndex", keywordIndex)
            }
            return intent
        }
    }
}
