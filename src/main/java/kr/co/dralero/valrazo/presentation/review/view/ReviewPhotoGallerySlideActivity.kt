/*
 * Full-screen pager that shows a product's review photos one at a time, with a caption, a position
 * counter and a bottom bar that opens the photo's review. Intent extras are read in
 * readIntentExtras, both at creation and on onNewIntent, and stored in ReviewViewModel;
 * loadReviewData then either builds the pager from the passed images or fetches them with a
 * spinner. Each page change updates the caption, the counter and which review the bottom bar
 * targets, and re-animates the arrows, header and bottom bar. ReviewImageFragment zoom callbacks
 * hide or show that chrome. A photo without a review makes the bottom bar open a request-review
 * dialog; confirming it starts review writing and reloads the photos on the next resume.
 */
package kr.co.dralero.valrazo.presentation.review.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.ReviewPhotoGalleryBinding
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel2
import kr.co.dralero.valrazo.presentation.review.ReviewImageType
import kr.co.dralero.valrazo.presentation.review.ReviewImageUrl
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewViewModel
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import app.navigation.IntIntentFactory as CreateReviewDetailIntent
import app.navigation.StringListIntentFactory as CreateReviewPhotoGalleryIntent
import app.navigation.OptionalIntentFactory as CreateReviewWriteIntent
import app.navigation.CreateReviewPhotoGallerySlideIntent
import resources.LayoutIds
import resources.StringResources
import reviewimage.ReviewImageItem
import mapper.ReviewPhotoMapper
import filter.CommunityFilter as ReviewSortOrder
import timber.log.Timber
import ui.AuthRequestHandler

/**
 * Also receives zoom callbacks from each ReviewImageFragment page, so a zoomed photo can hide the
 * surrounding chrome.
 */
internal class ReviewPhotoGallerySlideActivity : BaseReviewPhotoGallerySlideActivity(), ReviewImageFragment.ScaleListener {

    @Inject
    lateinit var createReviewPhotoGalleryIntent: CreateReviewPhotoGalleryIntent

    @Inject
    lateinit var createReviewDetailIntent: CreateReviewDetailIntent

    @Inject
    lateinit var createReviewWriteIntent: CreateReviewWriteIntent

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Together with selectedPosition, passed to reviewViewModel.findPosition to choose the first
     * page shown.
     */
    private var selectedReviewImage: String? = null
    private var selectedPosition: Int = 0
    /**
     * Read from the extras but only used in the error message built by updateReviewInfo.
     */
    private var selectedReviewId: Int? = null
    /**
     * Compared with ReviewPhotoGalleryActivity's simple name to decide whether the close icon and
     * the collapse area go back or open the gallery.
     */
    private lateinit var previousActivity: String
    private lateinit var order: String
    private lateinit var imageTypeString: String

    private lateinit var binding: ReviewPhotoGalleryBinding
    /**
     * Set before onBackPressed is called from the collapse area, so leaving toward the gallery is
     * not logged as a close_btn click.
     */
    private var skipCloseLog = false
    /**
     * True while the current page's image has no reviewId; it switches the bottom bar from opening
     * the review to showing the request dialog.
     */
    private var isRequestReviewPending = false
    /**
     * Set after review writing is started from the dialog, so onResume reloads the photos once on
     * return.
     */
    private var needsRefreshOnResume = false

    private val reviewViewModel: ReviewViewModel by viewModels()
    private val mypageViewModel: MyPageViewModel2 by viewModels()
    private var screenName: String = "review_photo_slide"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            LayoutIds.activity_review_photo_gallery_slide
        )
        binding.root.applyBackgroundPadding()
        // Must run before setupCloseButton, which reads the lateinit previousActivity set here;
        // reading it first would throw.
        readIntentExtras(intent)
        setupCloseButton()
        setRequestReviewDialog(binding)
        binding.pgvViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Kept between callbacks: only a drag sets it. Arrow-button moves also reach
            // onPageSelected, but they never pass through the dragging state, so they are not
            // logged as swipes.
            private var isSlide = false
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isSlide = true
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 사용자가 이미지를 밀고 다음 이미지로 이동하는 swipe 동작만 분석에 기록한다.
                if (isSlide) {
                    AnalyticsLogger.logEvent(
                        this@ReviewPhotoGallerySlideActivity,
                        LogEventName.UI_CLICK,
                        bundleOf("ui_name" to "review_photo_item_swipe")
                    )
                    isSlide = false
                }

                val currentPosition = binding.pgvViewPager.currentItem
                updateReviewInfo(currentPosition)

                // isHidden is false, so the header and bottom bar are shown again after a page
                // change, and only an edge arrow is hidden; with 5 images, position 4 hides the
                // right arrow.
                updateChromeVisibility(currentPosition, false)
            }
        })
        binding.imageLeftarrowImageSlide.setOnClickListener {
            AnalyticsLogger.logEvent(
                this,
                LogEventName.UI_CLICK,
                bundleOf("ui_name" to "left_btn")
            )
            moveToPreviousPage()
        }

        binding.imageRightarrowImageSlide.setOnClickListener {
            AnalyticsLogger.logEvent(
                this,
                LogEventName.UI_CLICK,
                bundleOf("ui_name" to "right_btn")
            )
            moveToNextPage()
        }

        binding.moveReviewContainer.setOnClickListener {
            // Shadows the field of the same name; the view model's id is the one updateReviewInfo
            // set for the current page.
            val selectedReviewId = reviewViewModel.selectedReviewId
            if (isRequestReviewPending) {
                // 리뷰가 없는 이미지일 경우 리뷰 작성 요청 다이얼로그를 띄운다
                reviewViewModel.showRequestReviewDialog()
            } else if (selectedReviewId != null) {
                // 리뷰 보기(APP 내부의 리뷰로 넘어가기)
                val intent = createReviewDetailIntent.create(
                    this,
                    selectedReviewId,
                    null,
                    null,
                    false
                )
                // Brings an existing review detail screen to the front instead of stacking a new
                // one.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
                AnalyticsLogger.logEvent(
                    this,
                    LogEventName.REVIEW_VIEW,
                    bundleOf("item_id" to reviewViewModel.selectedReviewId)
                )
            }
        }

        binding.linearClickToCollapseReviewPhotoGallery.setOnClickListener {
            // Opened from the gallery: go back to it. Otherwise start the gallery for this product
            // with an empty image list.
            if (previousActivity == ReviewPhotoGalleryActivity::class.java.simpleName) {
                skipCloseLog = true
                onBackPressed()
            } else {
                startActivity(
                    createReviewPhotoGalleryIntent.create(this, reviewViewModel.encryptedProductId!!, emptyList<Any>())
                )
            }
        }
    }

    /**
     * The builder's REORDER_TO_FRONT flag can bring an existing instance forward, so new extras
     * arrive here and the pager is rebuilt from them.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readIntentExtras(intent)
    }

    override fun onResume() {
        super.onResume()
        // Reload at most once per return from review writing; the flag is cleared right after.
        if (needsRefreshOnResume) {
            loadReviewData()
            needsRefreshOnResume = false
        }
    }

    private fun readIntentExtras(intent: Intent) {
        selectedReviewImage = intent.getStringExtra("selected_review_image")

        val selectedReviewIdExtra = intent.getIntExtra("selected_review_id", 0)
        // A missing extra reads as 0, and 0 or a negative value becomes null.
        selectedReviewId = selectedReviewIdExtra.takeIf { it > 0 }

        selectedPosition = intent.getIntExtra("selectedPosition", 0)
        val encryptedProductIdFromIntent = intent.getStringExtra("encryptedProductId")
        reviewViewModel.setEncryptedProductId(encryptedProductIdFromIntent)

        // A missing value becomes an empty string, which never matches the gallery's name, so the
        // close icon stays usable.
        previousActivity = intent.getStringExtra("previousActivity").orEmpty()
        order = intent.getStringExtra("order") ?: ReviewSortOrder.defaultOrder().value
        imageTypeString = intent.getStringExtra("imageTypeString") ?: ReviewImageType.defaultTypeString()

        val reviewIdFromIntent = intent.getIntExtra("reviewId", 0)
        // 0, the value for a missing extra, becomes null; this id decides in loadReviewData
        // whether the passed images are shown or a fetch is made.
        reviewViewModel.setSelectedReviewId(if (reviewIdFromIntent == 0) null else reviewIdFromIntent)

        // Array elements that are not ReviewImageUrl are dropped, and a missing extra gives an
        // empty list.
        val reviewImages = (intent.getParcelableArrayExtra("review_image_list")
            ?.filterIsInstance<ReviewImageUrl>() ?: emptyList())
            .map { reviewImageUrl -> ReviewPhotoMapper.toReviewImageItem(reviewImageUrl) }
        reviewViewModel.setReviewImages(reviewImages)

        // The product id set just above is required by every load and by the gallery link, so
        // without it the app is restarted and no data is loaded.
        if (reviewViewModel.encryptedProductId == null) {
            AppRestarter.restart(this)
            return
        }

        loadReviewData()
    }

    /**
     * A selected review means the images came in the intent and are shown at once; otherwise all
     * photos for the product are fetched behind a spinner.
     */
    private fun loadReviewData() {
        if (reviewViewModel.selectedReviewId != null) {
            setupPager()
        } else {
            val progress = LoadingSpinner.create(this)
            fetchReviewImages(progress)
        }
    }

    /**
     * Every emission of the returned LiveData dismisses the spinner and shows the tutorial. Only a
     * successful result replaces the image list and rebuilds the pager; a failure leaves the
     * screen as it is.
     */
    private fun fetchReviewImages(progress: LoadingSpinner?) {
        progress?.show()

        reviewViewModel.loadReviewImages(
            imageTypeString,
            order,
            reviewViewModel.productId
        ).observe(this) { userRequest ->
            progress?.dismiss()
            showPhotoTutorialIfNeeded()
            AuthRequestHandler.handle(
                AuthRequestHandler.withSuccess(
                    userRequest
                ) { response: List<ReviewImageItem> ->
                    reviewViewModel.setReviewImages(response)
                    val initialPosition = reviewViewModel.findPosition(selectedReviewImage, selectedPosition)
                    // A new adapter is built over the replaced list, and it must be attached
                    // before currentItem is set, so the initial page exists.
                    binding.pgvViewPager.adapter = ReviewImagePagerAdapter(
                        supportFragmentManager,
                        reviewViewModel.reviewImages
                    )
                    binding.pgvViewPager.currentItem = initialPosition
                    updateReviewInfo(initialPosition)
                    updateArrowVisibility(initialPosition)
                }
            ) { /* Do nothing */ }
        }
    }

    /**
     * Same steps as the fetch success branch, but over the images already stored from the intent.
     */
    private fun setupPager() {
        showPhotoTutorialIfNeeded()
        val initialPosition = reviewViewModel.findPosition(selectedReviewImage, selectedPosition)
        binding.pgvViewPager.adapter = ReviewImagePagerAdapter(
            supportFragmentManager,
            reviewViewModel.reviewImages
        )
        binding.pgvViewPager.currentItem = initialPosition
        updateReviewInfo(initialPosition)
        updateArrowVisibility(initialPosition)
    }

    private fun setupCloseButton() {
        if (previousActivity == ReviewPhotoGalleryActivity::class.java.simpleName) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout; in this case the
            // collapse area handles the way back.
            binding.imgClose.visibility = View.INVISIBLE
        } else {
            binding.imgClose.setOnClickListener { onBackPressed() }
        }
    }

    private fun setRequestReviewDialog(binding: ReviewPhotoGalleryBinding) {
        // Recomposes whenever the view model's dialog-visibility state changes; every callback
        // hides the dialog, and only confirm also opens review writing.
        binding.composeDialogView.setContent {
            val showDialog by reviewViewModel.isRequestReviewDialogVisible.collectAsState()
            if (showDialog) {
                RequestReviewDialog(
                    onConfirm = {
                        reviewViewModel.hideRequestReviewDialog()
                        startActivity(createReviewWriteIntent.build(this@ReviewPhotoGallerySlideActivity, reviewViewModel.encryptedProductId, null, null))
                        needsRefreshOnResume = true
                    },
                    onDismiss = { reviewViewModel.hideRequestReviewDialog() },
                    { reviewViewModel.hideRequestReviewDialog() }
                )
            }
        }
    }

    private fun showPhotoTutorialIfNeeded() {
        // Defaults to true and is stored as false after the first showing, so the tutorial appears
        // once per stored preferences.
        val isShowTutorial = sharedPreferences.getBoolean("ReviewPhotoTutorialShow", true)
        if (isShowTutorial) {
            // The container starts visible and fades to alpha 0 over 4 seconds after a 250 ms
            // delay; NONE means it is not moved.
            animateVisibility(
                view = binding.photoTutorialContainer,
                isHidden = true,
                direction = SlideDirection.NONE,
                duration = 4000,
                startDelay = 250
            )
            val editor = sharedPreferences.edit()
            editor.putBoolean("ReviewPhotoTutorialShow", false)
            editor.apply()
        }
    }

    /**
     * Makes the page at the given position the current review target and fills the caption and
     * counter.
     */
    private fun updateReviewInfo(position: Int) {
        val currentImage = reviewViewModel.reviewImages.getOrNull(position)
        if (currentImage != null) {
            isRequestReviewPending = currentImage.reviewId == null
            reviewViewModel.setSelectedReviewId(currentImage.reviewId)

            binding.textReviewText.text = currentImage.reviewText
            // The counter is 1-based: position 2 of 5 images is formatted with 3 and 5.
            binding.textImageCount.text =
                getString(StringResources.count_of_total, position + 1, reviewViewModel.reviewImages.size)
        } else {
            // An out-of-range position is logged with the product id and the clicked review id,
            // then the app is restarted.
            val exception = IndexOutOfBoundsException(
                StringBuilder()
                    .append("viewModel encryptedProductId is ").append(reviewViewModel.encryptedProductId)
                    .append(" clickedReviewImage's reviewId is  ").append(selectedReviewId)
                    .toString()
            )
            Timber.tag("ReviewPhotoGallerySlide").e(exception)
            AppRestarter.restart(this)
        }
    }

    private fun moveToPreviousPage() {
        val currentPosition = binding.pgvViewPager.currentItem
        // Stops at the first page; a smooth move still triggers onPageSelected, which updates the
        // caption and chrome.
        if (currentPosition > 0) {
            binding.pgvViewPager.setCurrentItem(currentPosition - 1, true)
        }
    }

    private fun moveToNextPage() {
        val currentPosition = binding.pgvViewPager.currentItem
        // Stops at the last page: with 5 images, moves are allowed only from positions 0 to 3.
        if (currentPosition < reviewViewModel.reviewImages.size - 1) {
            binding.pgvViewPager.setCurrentItem(currentPosition + 1, true)
        }
    }

    /**
     * Sets visibility at once, without animation, for the first page; with a single image both
     * arrows are gone, since 0 is both the first and last position.
     */
    private fun updateArrowVisibility(position: Int) {
        binding.imageLeftarrowImageSlide.visibility =
            if (position <= 0) View.GONE else View.VISIBLE
        binding.imageRightarrowImageSlide.visibility =
            if (position >= reviewViewModel.reviewImages.size - 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    // 화살표는 숨김 상태가 아니어도 첫/마지막 페이지에서는 숨긴다
    private fun updateChromeVisibility(position: Int, isHidden: Boolean) {
        animateVisibility(
            binding.imageLeftarrowImageSlide,
            isHidden || position == 0,
            SlideDirection.LEFT
        )
        animateVisibility(
            binding.imageRightarrowImageSlide,
            isHidden || position == reviewViewModel.reviewImages.size - 1,
            SlideDirection.RIGHT
        )
        animateVisibility(binding.typeHeader, isHidden, SlideDirection.TOP)
        animateVisibility(binding.moveReviewContainer, isHidden, SlideDirection.BOTTOM)
    }

    override fun getToolbar(): Toolbar? {
        return null
    }

    /**
     * Holds the list it was built with, so a replaced image list needs a new adapter, as both
     * pager setups do.
     */
    private class ReviewImagePagerAdapter(
        manager: FragmentManager,
        private val reviewImages: List<ReviewImageItem>
    ) : FragmentStatePagerAdapter(manager) {

        override fun getItem(position: Int): Fragment {
            return ReviewImageFragment.create(
                reviewImages[position].imageUrl,
                reviewImages[position].imageType
            )
        }

        override fun getCount(): Int {
            return reviewImages.size
        }
    }

    /**
     * Acts only when a photo becomes zoomed: a visible header makes the chrome hide, otherwise it
     * is shown.
     */
    override fun onScaleChanged(isScaled: Boolean) {
        if (!isScaled) {
            return
        }

        val currentPosition = binding.pgvViewPager.currentItem
        val currentVisibility = binding.typeHeader.visibility == View.VISIBLE
        updateChromeVisibility(currentPosition, currentVisibility)
    }

    /**
     * When zooming ends, the chrome is hidden if the photo stays zoomed and shown if it is back at
     * normal scale.
     */
    override fun onScaleSettled(isScaled: Boolean) {
        updateChromeVisibility(
            position = binding.pgvViewPager.currentItem,
            isHidden = isScaled
        )
    }

    /**
     * Every back press is logged as a close_btn click unless it came from the collapse area.
     */
    override fun onBackPressed() {
        if (!skipCloseLog) {
            AnalyticsLogger.logEvent(
                this,
                LogEventName.UI_CLICK,
                bundleOf("ui_name" to "close_btn")
            )
        }
        super.onBackPressed()
    }

    /**
     * Writes the extras under the same keys readIntentExtras reads; null arguments are left out,
     * so the reader's defaults apply.
     */
    class ReviewPhotoGalleryIntentBuilder : CreateReviewPhotoGallerySlideIntent {
        override fun create(
            context: Context,
            selectedReviewImage: String?,
            selectedReviewId: Int?,
            selectedPosition: Int?,
            encryptedProductId: String,
            reviewId: Int?,
            previousActivity: String?,
            order: String?,
            imageTypeString: String?,
            reviewImages: List<*>?
        ): Intent {
            return Intent(context, ReviewPhotoGallerySlideActivity::class.java).apply {
                selectedReviewImage?.let { putExtra("selected_review_image", it) }
                selectedReviewId?.let { putExtra("selected_review_id", it) }
                selectedPosition?.let { putExtra("selectedPosition", it) }
                reviewId?.let { putExtra("reviewId", it) }
                previousActivity?.let { putExtra("previousActivity", it) }
                order?.let { putExtra("order", it) }
                imageTypeString?.let { putExtra("imageTypeString", it) }

                putExtra("encryptedProductId", encryptedProductId)
                reviewImages?.let {
                    // Only Parcelable elements can be stored in the array; the reader keeps only
                    // the ReviewImageUrl ones among them.
                    putExtra("review_image_list", it.filterIsInstance<Parcelable>().toTypedArray())
                }

                // Reuses an existing instance if one is in the task, which then gets these extras
                // through onNewIntent.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        }
    }

    /**
     * 애니메이션 슬라이드 방향을 정의하는 열거형
     */
    enum class SlideDirection {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        NONE
    }

    /**
     * 지정된 방향에서 슬라이드되는 뷰 요소에 애니메이션을 적용하는 함수
     *
     * @param direction 요소가 슬라이드될 방향
     * @param duration 애니메이션 지속 시간 (밀리초)
     */
    fun animateVisibility(
        view: View,
        isHidden: Boolean,
        direction: SlideDirection,
        duration: Long = 300,
        startDelay: Long = 0
    ) {
        // 불투명도가 0이면 숨겨지고, 1이면 보이는 상태로 줄임변환한다
        val alpha = if (isHidden) 0f else 1f

        // 지정된 방향에 따라 이동할 거리를 결정한다
        val translateX =
            if (isHidden) {
                // Hiding moves the view by its own width: a 48 px wide left arrow ends at
                // translationX -48, fully off its place.
                when (direction) {
                    SlideDirection.LEFT -> -view.width.toFloat()
                    SlideDirection.RIGHT -> view.width.toFloat()
                    else -> 0f
                }
            } else {
                // Showing always returns the view to its laid-out position, whatever the
                // direction.
                0f
            }

        val translateY =
            if (isHidden) {
                when (direction) {
                    SlideDirection.TOP -> -view.height.toFloat()
                    SlideDirection.BOTTOM -> view.height.toFloat()
                    else -> 0f
                }
            } else {
                0f
            }

        // The animator starts by itself on the next frame; the listener receives the view and the
        // target state.
        view.animate()
            .alpha(alpha) // 요소의 불투명도를 설정하여 점진적 줄임변환 또는 나타매출 실현
            .translationX(translateX) // 지정된 수평 거리만큼 이동
            .translationY(translateY) // 지정된 수직 거리만큼 이동
            .setDuration(duration) // 애니메이션 지속 시간 설정 (밀리초)
            .setStartDelay(startDelay) // 애니메이션 시작 전 지연 시간 설정 (밀리초)
            .setListener(VisibilityAnimatorListener(view, isHidden))
    }

    /**
     * Returns the fixed "review_photo_slide" name assigned at construction.
     */
    override fun getScreenName(): String {
        return screenName
    }

    companion object
}
