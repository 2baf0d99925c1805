/*
 * Shows a grid of review photos for one product, lets the user switch the sort order or open a
 * filter dialog, and opens a slide viewer when a photo is tapped. The product id and image-type
 * filters arrive in the launch intent built by IntentFactory. handleIntent passes them to the view
 * model from both onCreate and onNewIntent, and restarts the app instead of loading when the id is
 * missing. loadPhotos shows a spinner, fetches photos in the view model's current order, stores
 * them, and rebuilds the adapter. The photos LiveData also rebuilds the adapter, so the binding
 * and the order must be set before the first load.
 */
package kr.co.dralero.valrazo.presentation.review.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityReviewPhotoGalleryBinding
import filter.CommunityFilter
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.DimensionExtensions
import kr.co.dralero.valrazo.presentation.common.adapter.PhotoGalleryAdapter
import kr.co.dralero.valrazo.presentation.common.custom.SpacingItemDecoration
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.review.ImageType
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewPhotoViewModel
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.applySystemBarsPadding
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import model.ReviewPhotoItem
import app.navigation.CreateReviewPhotoGallerySlideIntent
import app.navigation.StringListIntentFactory
import res.R
import ui.onFailure
import ui.onSuccess
import v1.BundleUtils

class ReviewPhotoGalleryActivity : BaseReviewPhotoGalleryActivity(), ImagesFilterDialog.Listener {

    /* -------------------------------------------------------------------------------------------
     * Properties
     * ------------------------------------------------------------------------------------------*/
    lateinit var binding: ActivityReviewPhotoGalleryBinding
    /**
     * Scoped to this activity, so the selected order, filters and photo items survive
     * configuration changes.
     */
    private val viewModel: ReviewPhotoViewModel by viewModels()
    /**
     * Created on first use and reused, so every tap on the filter button shows the same dialog
     * instance.
     */
    val filterDialog by lazy { ImagesFilterDialog.newInstance() }

    @Inject
    lateinit var createReviewPhotoGallerySlideIntent: CreateReviewPhotoGallerySlideIntent

    /**
     * Reads the binding, so it only works after onCreate has called setContentView.
     */
    override fun getToolbar(): Toolbar = binding.toolbarWrapper.toolbar

    var collectionName: String = "review_photo_collection"

    /* -------------------------------------------------------------------------------------------
     * Callbacks
     * ------------------------------------------------------------------------------------------*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later binding access depends on this assignment, so it must stay ahead of them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_photo_gallery)

        val root: View = binding.root
        root.applySystemBarsPadding()

        val toolbarWrapper = binding.toolbarWrapper
        toolbarWrapper.setupNavigation()
        toolbarWrapper.setTitle(R.string.review_photo_gallery_title)

        // Set before handleIntent runs, because loadPhotos dereferences the order with !!.
        viewModel.order = CommunityFilter.defaultOrder()
        binding.order = viewModel.order

        // Each emission replaces the adapter; an empty list sets isLoaded to false.
        viewModel.photos.observe(this) {
            setupAdapter(it)
            binding.isLoaded = it.isNotEmpty()
        }

        val intent = intent
        handleIntent(intent)

        // The zero Rect adds no outer padding, and items are spaced 1dp apart after conversion to
        // pixels.
        binding.rvPhotos.addItemDecoration(
            SpacingItemDecoration(Rect(0, 0, 0, 0), DimensionExtensions.dpToPx(1))
        )

        binding.btnFilter.setOnClickListener {
            viewModel.prepareFilter()
            // Skips the call while a fragment with this tag is already attached, so repeated taps
            // don't stack dialogs.
            if (supportFragmentManager.findFragmentByTag("images_filter_fragment") == null) {
                filterDialog.show(supportFragmentManager, "images_filter_fragment")
            }
        }

        binding.btnOrder.setOnClickListener {
            // Toggles between two orders: USEFUL becomes TIME_LEGACY, and any other value,
            // TIME_LEGACY included, becomes USEFUL.
            viewModel.order = when (viewModel.order) {
                CommunityFilter.USEFUL -> CommunityFilter.TIME_LEGACY
                else -> CommunityFilter.USEFUL
            }
            binding.order = viewModel.order
            loadPhotos()
        }
    }

    /**
     * Because the factory sets FLAG_ACTIVITY_REORDER_TO_FRONT, a running instance receives its new
     * product id and filters here and reloads.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /* -------------------------------------------------------------------------------------------
     * ImagesFilterDialog.Listener
     * ------------------------------------------------------------------------------------------*/
    override fun onFilterReset() {
        viewModel.resetFilters()
    }

    override fun onOrderSelected(order: CommunityFilter) {
    }

    override fun onImageTypeSelected(imageType: ImageType) {
    }

    /**
     * Commits the dialog's pending choices first. If the committed order now differs from the one
     * shown in the binding, photos are fetched again in the new order. Otherwise the current items
     * are only refreshed.
     */
    override fun onFilterApplied() {
        viewModel.commitFilters()
        updateEmptyState()
        if (binding.order != viewModel.order) {
            binding.order = viewModel.order
            loadPhotos()
        } else {
            viewModel.refreshPhotos()
        }
    }

    /* -------------------------------------------------------------------------------------------
     * Methods
     * ------------------------------------------------------------------------------------------*/
    override fun onSortChanged() {
    }

    class IntentFactory: StringListIntentFactory {
        override fun create(
            context: Context,
            encryptedProductId: String,
            imageTypeFilters: List<*>
        ): Intent {
            val intent = Intent(context, ReviewPhotoGalleryActivity::class.java)
            intent.putExtra("encrypted_product_id", encryptedProductId)
            // Copied into an ArrayList so the list can be stored as a Serializable extra and read
            // back in handleIntent.
            intent.putExtra("image_type_filters", ArrayList(imageTypeFilters))
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return intent
        }
    }

    private fun handleIntent(intent: Intent) {
        viewModel.encProductId = intent.getStringExtra("encrypted_product_id")
        // Reads back the list that IntentFactory stored under the same key.
        val filters = intent.getSerializableExtra("image_type_filters") as List<ImageType>
        applyImageTypeFilters(filters)
        // Filters are applied before this check, so they are set even when the app restarts
        // instead of loading.
        if (viewModel.encProductId == null) {
            AppRestarter.restart(this)
            return
        }
        loadPhotos()
    }

    private fun applyImageTypeFilters(imageTypeFilter: List<ImageType>) {
        viewModel.selectedImageTypes = imageTypeFilter
        updateEmptyState()
    }

    private fun loadPhotos() {
        val progressDialog = LoadingSpinner.show(this)
        val imageTypeFilters = ImageType.defaultKey()
        // Each call observes a new LiveData. The spinner is dismissed on the first result, whether
        // it succeeds or fails.
        viewModel.fetchPhotos(imageTypeFilters, viewModel.order!!.value, false)
                .observe(this) { authRequest ->
                    progressDialog.dismiss()
                    authRequest
                            .onSuccess { images ->
                                viewModel.setPhotoItems(images)
                                // Builds the adapter from the items the view model just stored,
                                // not from the raw response.
                                setupAdapter(viewModel.getPhotoItems())
                                viewModel.refreshPhotos()
                            }
                            .onFailure {}
                }
    }

    private fun setupAdapter(reviewPhotoItems: List<ReviewPhotoItem>) {
        binding.rvPhotos.adapter = PhotoGalleryAdapter(
                this,
                reviewPhotoItems,
                object : PhotoGalleryAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {

                        AnalyticsLogger.logEvent(
                            this@ReviewPhotoGalleryActivity,
                            LogEvent.LogEventName.UI_CLICK,
                            BundleUtils.bundleOf(
                                "event_name_hint" to "review_photo_view",
                                "ui_name" to "review_photo_item",
                                "index" to position
                            )
                        )

                        // getOrNull yields null for an out-of-range position. In that case the
                        // slide intent gets null for both the image URL and the review id.
                        val reviewPhoto = reviewPhotoItems.getOrNull(position)
                        val intent = createReviewPhotoGallerySlideIntent.create(
                            this@ReviewPhotoGalleryActivity,
                            reviewPhoto?.imageUrl, reviewPhoto?.reviewId, position,
                            viewModel.encProductId!!, null,
                            this@ReviewPhotoGalleryActivity.javaClass.simpleName,
                            viewModel.order?.value,
                            viewModel.getListType(), null
                        )
                        startActivity(intent)
                    }
                })
    }


    /**
     * 선택된 이미지 유형 필터가 있는지 바인딩에 반영
     */
    private fun updateEmptyState() {
        // True as soon as at least one image type is selected, for example a list with one entry.
        binding.isFiltered = viewModel.selectedImageTypes.isNotEmpty()
    }

    companion object

}
