/*
 * Shows a product's reviews inside the product detail screen: a horizontal strip of review photos,
 * a banner inviting the user to review the product, the list of review items built in Compose, and
 * an empty state. Each product chosen in the activity-scoped variant view model starts the same
 * path: its ids are stored, old photos are cleared, reviews are loaded, and on success the photos,
 * the header click target and the list are refreshed. The stored ids are shared by all click
 * handlers, which log an analytics event and then start another screen. Review actions such as
 * scrap, delete and accuse show a permission dialog first. Coming back to the screen either
 * reloads everything, refreshes the list or, once, does nothing.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import support.AccuseOption as AccuseReason
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import com.appsflyer.AppsFlyerLib
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentReviewListBinding
import dao.UserDao
import ei.User2
import divider.DividerOrientation
import divider.DividerThickness
import kr.co.dralero.valrazo.presentation.review.ReviewImageUrl
import app.navigation.GoodsIntentFactory
import app.navigation.ProductListIntentFactory
import app.navigation.IntIntentFactory
import app.navigation.StringListIntentFactory
import app.navigation.CreateReviewPhotoGallerySlideIntent
import app.navigation.OptionalIntentFactory
import app.navigation.MultiStringIntentFactory
import app.navigation.StringIntentFactoryD
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.review.ReviewCache as ReviewUpdateTracker
import kr.co.dralero.valrazo.presentation.common.custom.AccuseDialogs
import kr.co.dralero.valrazo.presentation.common.custom.CommentActionHandler
import kr.co.dralero.valrazo.presentation.common.custom.ReviewDialogs
import kr.co.dralero.valrazo.presentation.common.custom.SpacingItemDecoration
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import androidx.appcompat.app.AlertDialog
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel2
import kr.co.dralero.valrazo.presentation.product.viewmodel.ProductViewModel
import kr.co.dralero.valrazo.presentation.productdetail.view.compose.WritableReviewBanner
import kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.compose.HelpfulCancelSnackBar
import kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.compose.HelpfulSnackBar
import kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.compose.MyReviewActionBottomSheet
import kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.compose.ReviewAccuseBottomSheet
import kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.compose.ReviewListItem
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductVariantViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.WritableReviewViewModel
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.dralero.valrazo.presentation.review.view.ReviewImageAdapter
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewViewModel
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.valrazo.designsystem.component.divider.Divider
import kr.co.valrazo.designsystem.component.snackbar.rememberSnackBarState
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.template.bottomSheet.rememberBottomSheetState
import kr.co.valrazo.designsystem.template.emptyState.EmptyState
import kr.co.valrazo.designsystem.template.emptyState.EmptyStateAlignment
import res.R
import gj.ProductReview as Review
import tokens.TextColorTokens
import ui.onFailure
import ui.onSuccess

/**
 * Implements ReviewImageAdapter.Listener so each adapter built in showReviewImages can call back
 * into onReviewImageClick and onMoreImageClick.
 */
@AndroidEntryPoint
class ReviewListFragment :
    Hilt_ReviewListFragment(),
    ReviewImageAdapter.Listener {

    /**
     * Assigned in onCreateView and used by almost every method, so none of them may run before the
     * view is created.
     */
    private lateinit var binding: FragmentReviewListBinding
    /**
     * Set only when the first selected product arrives. onResume checks isInitialized before using
     * it, but the click handlers that read it assume a product has already been selected, and
     * reading it earlier throws.
     */
    private lateinit var encryptedProductId: String
    /**
     * Stays 0 until the first selected product arrives, so header and review list clicks made
     * before that pass 0 as the product id.
     */
    private var productId = 0

    @Inject
    lateinit var brazeTracker: BrazeTracker

    @Inject
    lateinit var userDao: UserDao

    @Inject
    lateinit var stringListIntentFactory: StringListIntentFactory

    @Inject
    lateinit var searchIntentFactory: CreateReviewPhotoGallerySlideIntent

    @Inject
    lateinit var productListIntentFactory: ProductListIntentFactory

    @Inject
    lateinit var stringIntentFactory: StringIntentFactoryD

    @Inject
    lateinit var intIntentFactory: IntIntentFactory

    @Inject
    lateinit var optionalIntentFactory: OptionalIntentFactory

    @Inject
    lateinit var multiStringIntentFactory: MultiStringIntentFactory

    @Inject
    lateinit var goodsIntentFactory: GoodsIntentFactory

    /**
     * Built on the first call to showOriginProductDialog and reused afterwards, so only one dialog
     * exists per fragment.
     */
    private var originProductDialog: AlertDialog? = null
    /**
     * Read by the dialog's positive button when it is clicked, not when the dialog is built. For
     * example, if the dialog is first built for product 10 and later shown for 25, this holds 25
     * and the button opens product 25.
     */
    private var originProductId = 0
    /**
     * When true, the next onResume skips both the reload and the refresh and resets the flag, so
     * it suppresses exactly one resume.
     */
    var disableNextResume = false

    /* viewModels */
    private val productDetailViewModel: ProductDetailViewModel by activityViewModels()
    /**
     * These four view models live as long as this fragment. productDetailViewModel and
     * productVariantViewModel are shared with the hosting activity, which is where the selected
     * product and the analytics product id come from.
     */
    private val writableReviewViewModel: WritableReviewViewModel by viewModels()
    private val myPageViewModel: MyPageViewModel2 by viewModels()
    private val reviewViewModel: ReviewViewModel by viewModels()
    private val productVariantViewModel: ProductVariantViewModel by activityViewModels()
    private val productViewModel: ProductViewModel by viewModels()

    /**
     * Passed to each review item as its origin product click. Logs the click, then shows the
     * shared origin product dialog for that id.
     */
    val originProductClickListener = object : OriginProductClickListener {
        override fun onClick(productId: Int) {
            logOriginProductClick(productId)
            showOriginProductDialog(productId)
        }
    }

    /**
     * Called once from onViewCreated. setupReviewImageList adds item decorations, so calling it
     * again on the same view would add a second set.
     */
    private fun observeProductDetail() {
        setupReviewImageList()
        // On each selection the ids are stored before fetchReviews runs, because fetchReviews and
        // later clicks read them. Images are cleared so the previous product's photos do not stay
        // on screen while the new load is pending.
        productVariantViewModel.selectedProduct.observe(viewLifecycleOwner) { productKey ->
            encryptedProductId = productKey.encryptedId
            productId = productKey.id
            clearReviewImages()
            fetchReviews(encryptedProductId)
            writableReviewViewModel.setProductId(productKey.id)
            productViewModel.setEncryptedProductId(productKey.encryptedId)
        }
        // A product without images gets an empty image url. The id comes from
        // productDetailViewModel, not from productKey.
        productViewModel.productSummary.observe(viewLifecycleOwner) { product ->
            writableReviewViewModel.setWritableReview(
                WritableReviewViewModel.ReviewImpression(
                    product.brandName,
                    productDetailViewModel.productId.value,
                    product.productName,
                    product.images.firstOrNull()?.url.orEmpty()
                )
            )
        }
        // A false value leaves the banner as it is. True removes it by clearing the writable
        // review, which the banner's Compose content then hides.
        productViewModel.isReviewWritten.observe(viewLifecycleOwner) { isReviewWritten ->
            if (isReviewWritten) {
                writableReviewViewModel.setWritableReview(null)
            }
        }
    }

    /**
     * Each call observes a new LiveData from accuseReasons(). AccuseDialogs.handleAccuseReasons
     * gets the raw result and calls block with a review id and the reasons it extracted.
     */
    private fun observeAccuseReasons(
        activity: Activity,
        reviewId: Int,
        block: (Int, List<AccuseReason>) -> Unit
    ) {
        reviewViewModel.accuseReasons().observe(viewLifecycleOwner) { result ->
            AccuseDialogs.handleAccuseReasons(activity, reviewId, result) { id, reasons ->
                block(id, reasons)
            }
        }
    }

    /**
     * The popup shows the reason texts in list order, so the chosen index maps straight back to
     * the AccuseReason at that position. For example, with reasons [spam, abuse], tapping the
     * second row accuses with abuse.
     */
    private fun showAccuseDialog(activity: Activity, reviewId: Int, reasons: List<AccuseReason>) {
        // An empty anonymous CommentActionHandler exists only so that its showAccuseReasonPopup
        // can be called from here.
        object : CommentActionHandler {}.showAccuseReasonPopup(activity, reasons.map { it.text }) { _, _, index -> val reason = reasons[index]
            reviewViewModel.accuseReview(activity, reviewId, reason)
        }
    }

    /**
     * Clears the current reviews before loading, so the list is empty until the result arrives.
     * The sort order and the lock flag are both read from writableReviewViewModel when the call is
     * made.
     */
    fun fetchReviews(encryptedProductId: String) {
        writableReviewViewModel.clearReviews()
        writableReviewViewModel.loadReviews(encryptedProductId, order = writableReviewViewModel.sortType, disableReviewLock = writableReviewViewModel.isReviewLockEnabled())
            .observe(viewLifecycleOwner) { result ->
                result
                    .onSuccess { reviewPage ->
                        showReviewImages(reviewPage.images, reviewPage.totalImageCount)
                        // The header click is enabled only when the page reports reviews. For
                        // example, a total of 0 removes any listener left from a previous product.
                        setReviewHeaderClickListener(reviewPage.totalReviewCount)
                        // Pushes the freshly loaded reviews into the layout and reloads the
                        // blocked user list.
                        refreshReviewList()
                    }
                    .onFailure { clearReviewImages() }
            }
    }

    /**
     * Uses !!, so it throws if no user is stored. Every review item callback calls it, so a
     * logged-in user is assumed whenever the list is shown.
     */
    fun currentUser() = userDao.getUser()!!

    /**
     * Adds a horizontal divider drawable and then a spacing decoration using the dimension
     * resource dp_18 on both the left and right of each photo. The !! throws if the drawable
     * cannot be loaded.
     */
    fun setupReviewImageList() {
        val dividerDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_review_images_horizontal)!!
        dividerDecoration.setDrawable(drawable)
        val recyclerView = binding.layoutReviewList.rvReviewImages
        recyclerView.addItemDecoration(dividerDecoration)
        val horizontalSpacing = recyclerView.resources.getDimension(R.dimen.dp_18).toInt()
        recyclerView.addItemDecoration(SpacingItemDecoration(Rect(horizontalSpacing, 0, horizontalSpacing, 0)))
        recyclerView.setHasFixedSize(true)
    }

    /**
     * The write-begin event is logged before the writer check, so it is logged even when the check
     * fails. isGgomReview reviews are opened with the product's encrypted id and the review id.
     * Other reviews are opened with the review id only.
     */
    fun editReview(userId: String, review: Review, position: Int) {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.REVIEW_WRITE_BEGIN,
            bundleOf("ui_name" to "review_item_edit_btn", "index" to position, "review_id" to review.id)
        )
        if (ReviewDialogs.checkReviewWriter(requireContext(), userId, review.userId)) {
            val intent = if (review.isGgomReview) {
                multiStringIntentFactory.create(requireContext(), encryptedProductId, review.id, null, null, null, 0, null)
            } else {
                optionalIntentFactory.build(requireContext(), null, review.id, null)
            }
            startActivity(intent)
        }
    }

    /**
     * An empty list removes every photo from the strip. Both a new product selection and a failed
     * load use it.
     */
    fun clearReviewImages() {
        binding.layoutReviewList.setReviewImages(emptyList())
    }

    /**
     * Logs the remove event when the review is already scrapped and the scrap event otherwise.
     * This happens before the permission check, so it is logged even if the user may not react.
     * The request sends the opposite state: true becomes false and false becomes true.
     */
    fun scrapReview(userId: String, review: Review, position: Int) {
        val reviewId = review.id
        val reviewUserId = review.userId
        if (review.isScrapped) {
            AnalyticsLogger.logEvent(
                requireContext(),
                LogEvent.LogEventName.UI_CLICK,
                bundleOf(
                    "event_name_hint" to "review_scrap_remove",
                    "ui_name" to "review_item_scrap_remove_btn",
                    "index" to position,
                    "item_id" to review.id
                )
            )
        } else {
            AnalyticsLogger.logEvent(
                requireContext(),
                LogEvent.LogEventName.REVIEW_SCRAP,
                bundleOf("index" to position, "item_id" to review.id)
            )
        }
        if (ReviewDialogs.checkCanReact(requireContext(), userId, reviewUserId)) {
            // The spinner is dismissed when any result arrives. Only a success refreshes the list,
            // so after a failure the item keeps its old scrap state.
            val spinner = LoadingSpinner.show(requireActivity())
            reviewViewModel.scrapReview(reviewId, !review.isScrapped).observe(viewLifecycleOwner) { result ->
                spinner.dismiss()
                result.onSuccess { refreshReviewList() }
            }
        }
    }

    /**
     * Sends the product id from the activity-scoped productDetailViewModel, not the productId
     * field of this fragment.
     */
    fun logReviewButtonClick() {
        AppsFlyerLib.getInstance()
            .logEvent(
                requireContext(),
                "click_review_btn",
                mapOf("af_content_id" to productDetailViewModel.productId.value)
            )
    }

    fun logOriginProductClick(productId: Int) {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to "renewal_product_info", "item_id" to productId)
        )
    }

    fun logOriginProductMessageClick(productId: Int) {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.PRODUCT_CLICK,
            bundleOf(
                "ui_name" to "renewal_product_info_message",
                "item_type" to "product",
                "item_id" to productId
            )
        )
    }

    fun logOriginProductMessageImpression() {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_IMPRESSION,
            bundleOf("ui_name" to "renewal_product_info_message")
        )
    }

    /**
     * Builds a new adapter on every load instead of updating the old one. totalImageCount is
     * passed apart from the list, so the adapter can be told a count that differs from the number
     * of URLs shown.
     */
    fun showReviewImages(reviewImages: List<ReviewImageUrl>, totalImageCount: Int) {
        val recyclerView = binding.layoutReviewList.rvReviewImages
        val adapter = ReviewImageAdapter(reviewImages, this)
        adapter.setTotalImageCount(totalImageCount)
        recyclerView.adapter = adapter
    }

    /**
     * Bound to the layout's header callback. With a count above 0 it opens the full review list
     * for the stored productId. Otherwise it passes null, so a header that was clickable for an
     * earlier product stops responding.
     */
    fun setReviewHeaderClickListener(reviewCnt: Int) {
        if (reviewCnt > 0) {
            binding.layoutReviewList.setOnReviewHeaderClick {
                logReviewButtonClick()
                AnalyticsLogger.logEvent(
                    requireContext(),
                    LogEvent.LogEventName.PRODUCT_REVIEW_LIST_VIEW,
                    bundleOf("ui_name" to "review_header_review_more_btn", "item_id" to productId)
                )
                val intent = productListIntentFactory.create(requireContext(), productId, null, false)
                requireContext().startActivity(intent)
            }
        } else {
            binding.layoutReviewList.setOnReviewHeaderClick(null)
        }
    }

    /**
     * Stores the id before the dialog is built or reused, so the reused dialog's button opens the
     * product shown last. The impression is logged on every show, not only when the dialog is
     * first built.
     */
    fun showOriginProductDialog(productId: Int) {
        originProductId = productId
        if (originProductDialog == null) {
            originProductDialog = AlertDialogBuilder(requireActivity())
                .setTitle(getString(R.string.origin_product_title))
                .setMessage(getString(R.string.origin_product_message))
                .setPositiveButton(getString(R.string.show_origin_product)) { _, _, _ ->
                    logOriginProductMessageClick(originProductId)
                    val intent = goodsIntentFactory.create(requireContext(), originProductId, null, null, false)
                    startActivity(intent)
                }
                .setNegativeButton(getString(R.string.close)) { dialog, _, _ -> dialog.dismiss() }.create()
        }
        logOriginProductMessageImpression()
        originProductDialog?.show()
    }

    /**
     * Called by the photo strip adapter, and also by the Compose review items. For the review
     * items, position is the photo's index inside that one review and not in the strip. The
     * gallery intent receives the image URL, its review id, the position and the stored encrypted
     * product id.
     */
    override fun onReviewImageClick(reviewImageUrl: ReviewImageUrl, position: Int) {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "event_name_hint" to "review_photo_view",
                "ui_name" to "review_photo_item",
                "index" to position
            )
        )
        startActivity(
            searchIntentFactory.create(
                requireContext(),
                reviewImageUrl.imageUrl,
                reviewImageUrl.reviewId,
                position,
                encryptedProductId,
                null, null, null, null, null
            )
        )
    }

    /**
     * Opens the full photo list for the stored encrypted product id with an empty starting list.
     */
    override fun onMoreImageClick() {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to "review_photo_item_more_btn")
        )
        startActivity(stringListIntentFactory.create(requireContext(), encryptedProductId, emptyList<Any>()))
    }

    /**
     * After AccuseDialogs.canAccuse passes, the reasons are loaded and the popup opens only when
     * they arrive. Each call adds its own observer for the rest of the view's lifetime.
     */
    fun accuseReview(userId: String, review: Review, position: Int) {
        val activity = requireActivity()
        val reviewId = review.id
        val reviewUserId = review.userId
        AnalyticsLogger.logEvent(
            activity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to "review_item_accuse_btn", "index" to position, "item_id" to reviewId)
        )
        if (AccuseDialogs.canAccuse(activity, userId, reviewUserId)) {
            observeAccuseReasons(activity, reviewId) { id, reasons ->
                showAccuseDialog(activity, id, reasons)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReviewListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Static empty state content. It does not depend on any view model.
        binding.layoutReviewList.cvEmptyReview.setContent {
            EmptyState(
                getString(R.string.review_empty_title),
                getString(R.string.review_empty_description),
                null,
                EmptyStateAlignment.Top,
                IconSet.Line.WriteInactive,
                ColorFilter.tint(TextColorTokens.disabled)
            )
        }
        // Collects the writable review flow. LaunchedEffect keyed on its value sets the
        // ComposeView's own visibility, so the hosting view takes no space when there is nothing
        // to show.
        binding.layoutReviewList.cvWritableReview.setContent {
            val writableReview by writableReviewViewModel.writableReview.collectAsStateWithLifecycle()
            LaunchedEffect(writableReview) {
                binding.layoutReviewList.cvWritableReview.isVisible = writableReview != null
            }
            // Of the banner's three callbacks, the first opens the review writing screen for the
            // stored encrypted product id, the second clears the writable review and so hides the
            // banner, and the third opens the product itself. The impression modifier logs one
            // writable_review event with the stored productId.
            if (writableReview != null) {
                WritableReviewBanner(
                    writableReview!!,
                    { startActivity(optionalIntentFactory.build(requireContext(), encryptedProductId, null, null)) },
                    { writableReviewViewModel.setWritableReview(null) },
                    { startActivity(goodsIntentFactory.create(requireContext(), productId, null, null, false)) },
                    Modifier
                        .impression(Unit) {
                            AnalyticsLogger.logEvent(
                                requireContext(),
                                LogEvent.LogEventName.UI_IMPRESSION,
                                bundleOf("ui_name" to "writable_review", "item_id" to productId)
                            )
                        }
                        .padding(20.dp, 8.dp, 20.dp, 4.dp)
                )
            }
        }
        // selectedReview is shared by both bottom sheets. onClickMore sets it before showing a
        // sheet, so the sheet's action works on the review whose menu was tapped. The user's own
        // reviews get the edit and delete sheet, and other users' reviews get the accuse sheet.
        binding.layoutReviewList.cvReviewItems.setContent {
            val reviews by writableReviewViewModel.reviews.collectAsStateWithLifecycle()
            val blockedUsers by myPageViewModel.userList.observeAsState(emptyList())
            var selectedReview by remember { mutableStateOf<Review?>(null) }
            val otherReviewSheetState = rememberBottomSheetState()
            // The index comes from reviews.indexOf. If the list has changed and no longer holds an
            // equal review, indexOf returns -1 and that value is logged.
            ReviewAccuseBottomSheet(otherReviewSheetState) {
                otherReviewSheetState.hide()
                selectedReview?.let { review ->
                    accuseReview(currentUser().userId, review, reviews.indexOf(review))
                }
            }
            val myReviewSheetState = rememberBottomSheetState()
            MyReviewActionBottomSheet(
                myReviewSheetState,
                {
                    myReviewSheetState.hide()
                    selectedReview?.let { review ->
                        editReview(currentUser().userId, review, reviews.indexOf(review))
                    }
                },
                {
                    myReviewSheetState.hide()
                    selectedReview?.let { review ->
                        deleteReview(currentUser().userId, review)
                    }
                }
            )
            val helpfulSnackBarState = rememberSnackBarState()
            HelpfulSnackBar(helpfulSnackBarState)
            val helpfulCancelSnackBarState = rememberSnackBarState()
            HelpfulCancelSnackBar(helpfulCancelSnackBarState)
            val coroutineScope = rememberCoroutineScope()
            Column(modifier = Modifier.padding(bottom = 20.dp)) {
                // The blocked check converts the review's user id with toIntOrNull. For example,
                // "42" matches a blocked user with id 42, while a non-numeric id becomes null and
                // matches none.
                reviews.forEachIndexed { index, review ->
                    ReviewListItem(
                        User2(currentUser().userId),
                        review,
                        // reviews written by blocked users are shown as blocked
                        blockedUsers.any { it.id == review.userId.toIntOrNull() },
                        // profile click
                        onClickUser = { startActivity(stringIntentFactory.create(requireContext(), review.userId)) },
                        // more menu click
                        onClickMore = {
                            selectedReview = review
                            if (review.userId == currentUser().userId) {
                                myReviewSheetState.show()
                            } else {
                                otherReviewSheetState.show()
                            }
                        },
                        // origin product click
                        onClickProduct = { originProduct -> originProductClickListener.onClick(originProduct.id) },
                        onClickGgom = {},
                        // content click
                        onClickReviewContents = { openReviewComment(review, index) },
                        onClickReviewImage = { image, position -> onReviewImageClick(ReviewImageUrl(review.id, image.url), position) },
                        // comment click
                        onClickComment = { openReviewComment(review, index) },
                        // scrap click
                        onClickScrap = { scrapReview(currentUser().userId, review, index) },
                    )
                    // Dividers go only between items. With three reviews, dividers follow index 0
                    // and 1, but not index 2.
                    if (index < reviews.lastIndex) {
                        Divider(DividerThickness.THIN, DividerOrientation.HORIZONTAL)
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * Runs one of three cases. A pending skip is used up, leaving the screen as it is. When
     * ReviewUpdateTracker reports an update, reviews are reloaded and the writable review's
     * product is set again, but only once a product has been selected. Otherwise the list is
     * refreshed from the current reviews.
     */
    override fun onResume() {
        super.onResume()
        if (disableNextResume) {
            disableNextResume = false
        } else if (ReviewUpdateTracker.isUpdated()) {
            if (this::encryptedProductId.isInitialized) {
                fetchReviews(encryptedProductId)
                writableReviewViewModel.setProductId(productId)
            }
        } else {
            refreshReviewList()
        }
    }

    /**
     * Subscribes to product selection first, then wires the header and button clicks, which all
     * read the ids that observeProductDetail stores.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeProductDetail()
        binding.layoutReviewList.tvReviewHeader.setOnClickListener {
            val context = requireContext()
            AnalyticsLogger.logEvent(
                context,
                LogEvent.LogEventName.PRODUCT_REVIEW_LIST_VIEW,
                bundleOf("ui_name" to "review_header", "item_id" to productId)
            )
            context.startActivity(productListIntentFactory.create(context, productId, null, false))
        }
        binding.layoutReviewList.btnHeaderReviewMore.setOnClickListener {
            val context = view.context
            AnalyticsLogger.logEvent(
                context,
                LogEvent.LogEventName.PRODUCT_REVIEW_LIST_VIEW,
                bundleOf("ui_name" to "header_review_more_btn", "item_id" to productId)
            )
            context.startActivity(productListIntentFactory.create(context, productId, null, false))
        }
        // Starts the list screen before logging, unlike the header handlers, and also sends an
        // AppsFlyer event without values.
        binding.layoutReviewList.btnReviewMore.setOnClickListener {
            val context = view.context
            context.startActivity(productListIntentFactory.create(context, productId, null, false))
            AnalyticsLogger.logEvent(
                context,
                LogEvent.LogEventName.PRODUCT_REVIEW_LIST_VIEW,
                bundleOf("item_id" to productId, "ui_name" to "review_more_btn")
            )
            AppsFlyerLib.getInstance().logEvent(context, "review_more_btn", null)
        }
        binding.layoutReviewList.btnReviewWrite.setOnClickListener {
            AnalyticsLogger.logEvent(
                view.context,
                LogEvent.LogEventName.REVIEW_WRITE_BEGIN,
                bundleOf("ui_name" to "review_write_btn", "item_id" to encryptedProductId)
            )
            // Assigning flags replaces any flags the factory put on the intent.
            // FLAG_ACTIVITY_SINGLE_TOP reuses the writing screen if it is already on top instead
            // of stacking a second one.
            val intent = optionalIntentFactory.build(view.context, encryptedProductId, null, null)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
    }

    /**
     * Reloads the blocked user list so blocked markers stay current. restoreReviews is called
     * before the value is read, so the layout receives the restored reviews. The Compose list
     * reads the same flow on its own.
     */
    fun refreshReviewList() {
        myPageViewModel.loadUserList()
        writableReviewViewModel.restoreReviews()
        binding.layoutReviewList.setReviews(writableReviewViewModel.reviews.value)
    }

    /**
     * Used for both the content click and the comment click of a review item, with its list index
     * for logging.
     */
    fun openReviewComment(review: Review, position: Int) {
        val reviewId = review.id
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.REVIEW_VIEW,
            bundleOf("ui_name" to "review_item_comment", "index" to position, "item_id" to reviewId)
        )
        val intent = intIntentFactory.create(requireContext(), reviewId, null, null, true)
        // Assigning flags replaces any flags the factory set. FLAG_ACTIVITY_REORDER_TO_FRONT
        // brings an existing instance of the target screen forward instead of creating a new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
    }

    /**
     * Uses the strict writer check. An isGgomReview review is never deleted here and only shows a
     * message. Other reviews need a confirmation, then show a spinner while deleting.
     */
    fun deleteReview(userId: String, review: Review) {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "event_name_hint" to "review_remove",
                "ui_name" to "review_item_remove_btn",
                "item_id" to review.id
            )
        )
        if (ReviewDialogs.checkReviewWriterStrict(requireContext(), userId, review.userId)) {
            if (review.isGgomReview) {
                AlertDialogBuilder(requireContext())
                    .setMessage(getString(R.string.ggom_review_do_not_delete))
                    .show()
            } else {
                ReviewDialogs.showDeleteConfirm(requireContext()) { _, _, _ ->
                    val spinner = LoadingSpinner.show(requireActivity())
                    reviewViewModel.deleteReview(review.id) {
                        spinner.dismiss()
                        // Reloads the whole list instead of refreshing, because the deleted review
                        // must disappear from the reviews the view model holds.
                        fetchReviews(encryptedProductId)
                    }
                }
            }
        }
    }

    companion object

    /**
     * Implemented by originProductClickListener, which review items call with the id of the
     * product a review was written for.
     */
    interface OriginProductClickListener {
        fun onClick(productId: Int)
    }
}
