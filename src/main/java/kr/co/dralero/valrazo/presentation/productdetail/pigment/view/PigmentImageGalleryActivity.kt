/*
 * Shows one product's pigment photos in a three-column grid split into category sections, with a
 * category tab row above it and a skin-tone tab row. Picking a skin tone sends it to the view
 * model and reloads. The view model's LiveData then fills the category tabs and the adapter list.
 * Category tabs and grid scrolling follow each other through viewModel.pigmentIndexes, and
 * isTabScrolling stops the scroll handler from overriding a tab tap. Tapping a photo opens a slide
 * gallery of every loaded photo. The launching intent can also ask for a request dialog after a
 * three-second delay.
 */
package kr.co.dralero.valrazo.presentation.productdetail.pigment.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityPigmentImageGalleryBinding
import javax.inject.Inject
import kr.co.dralero.valrazo.domain.pigment.model.PigmentReviewProductEntity
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.pigment.model.Pigment
import kr.co.dralero.valrazo.presentation.pigment.model.PigmentCategory
import kr.co.dralero.valrazo.presentation.productdetail.pigment.adapter.PigmentImageGalleryAdapter
import kr.co.dralero.valrazo.presentation.productdetail.pigment.viewmodel.PigmentImageGalleryViewModel
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.dralero.valrazo.presentation.util.applyTabStyle
import kr.co.dralero.valrazo.presentation.util.initTabStyling
import review.ImageSource
import app.navigation.CreateEventIntent
import app.navigation.ReviewIntentFactory2
import app.navigation.ReviewListIntentFactory2
import res.ColorResources
import resources.LayoutIds
import resources.StringResources

@AndroidEntryPoint
class PigmentImageGalleryActivity : HiltPigmentImageGalleryActivity() {
    /**
     * Set in onCreate before any other setup method runs, because every one of them reaches views
     * through it.
     */
    private lateinit var binding: ActivityPigmentImageGalleryBinding
    private val viewModel: PigmentImageGalleryViewModel by viewModels()
    private lateinit var galleryAdapter: PigmentImageGalleryAdapter

    /**
     * Lazy and bound to the main looper, so the delayed dialog runs on the UI thread and all of
     * its pending posts can be cancelled together.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Stays 0 when the intent has no product id extra, and that 0 is then passed to loading,
     * logging and the screen params.
     */
    private var productId: Int = 0
    private var screenName = "pigment_photo_collection"
    /**
     * Set by a category tab tap and cleared at the end of the next scroll callback, so the scroll
     * it causes does not move the tab indicator back.
     */
    private var isTabScrolling = false
    /**
     * These two flags let the next tab or skin-tone selection go unlogged, so selections made by
     * the code are not reported as user filter clicks.
     */
    private var isTabFilterTouched = false
    private var isSkinToneFilterTouched = false
    /**
     * Section index last synced from scrolling, so the tab is only moved when the visible section
     * changes.
     */
    private var lastSelectedIndex = 0
    private var reviewProduct: PigmentReviewProductEntity? = null
    /**
     * Skin tone from the intent, applied once on the first skin-tone tab selection and then
     * cleared.
     */
    private var pendingSkinTone: ImageSource? = null
    private var shouldShowRequestDialog = false

    @Inject
    lateinit var createPigmentImageSlideGalleryIntent: ReviewListIntentFactory2

    @Inject
    lateinit var createEventContentIntent: CreateEventIntent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // readIntent runs before the load calls so they use the real productId. The skin-tone
        // listener is attached before its tabs are added, so adding the first tab fires
        // onTabSelected and runs the initial skin-tone selection and reload.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_pigment_image_gallery)
        binding.lifecycleOwner = this
        binding.root.applyBackgroundPadding()
        readIntent(intent)

        setupToolbar()
        setupTabListeners()
        setupGallery()
        addSkinToneTabs()
        setupScrollToTop()

        loadPigmentsForProduct()
        loadInitialData()
        observeCategories()
        observeGalleryItems()
        observeSkinTone()
        observeDialogTrigger()
    }

    override fun onResume() {
        super.onResume()
        // The dialog is scheduled again on every resume, and onPause cancels it, so it only
        // appears after the screen stays in the foreground for the whole delay.
        scheduleRequestDialog()
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the handler queue again in case a post was made after the last pause.
        handler.removeCallbacksAndMessages(null)
    }

    private fun setupToolbar() {
        binding.toolbarWrapper.setTitle(getString(StringResources.show_all_pigment_image))
        binding.toolbarWrapper.setupNavigation()
    }

    private fun setupGallery() {
        galleryAdapter = PigmentImageGalleryAdapter(
            onPigmentClick = { item ->
                val currentList = viewModel.pigmentViewTypes.value ?: return@PigmentImageGalleryAdapter

                val pigments = currentList
                    .filter { it.viewType == 2 }
                    .map { it.pigment ?: return@PigmentImageGalleryAdapter }

                val position = pigments.indexOf(item.pigment)

                launchPigmentSlideGallery(productId, pigments, position)

                item.pigment?.let { pigment ->
                    logPigmentClick(position, pigment)
                }
            },
            viewModel = viewModel,
        ) {
            // The trailing lambda is the adapter's event-entry callback. It opens the event screen
            // using an event id read from remote config.
            startActivity(
                createEventContentIntent(
                    this,
                    RemoteConfigManager.getInt("pigment_review_write_event_id")
                )
            )

            AnalyticsLogger.logEvent(
                this,
                LogEvent.LogEventName.UI_CLICK,
                bundleOf(
                    "ui_name" to "participate_pigment_review_event_btn",
                    "event_name_hint" to "pigment_review_event_entry_point"
                )
            )
        }

        binding.recyclerView.apply {
            adapter = galleryAdapter
            val layoutManager = GridLayoutManager(
                this@PigmentImageGalleryActivity,
                3
            )
            // Items of view type 2 and 5 take one column, all others span the full row
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (galleryAdapter.getItemViewType(position)) {
                        1 -> 3
                        2 -> 1
                        5 -> 1
                        else -> 3
                    }
                }
            }
            this@apply.layoutManager = layoutManager
            setOnScrollChangeListener(scrollListener)
            addItemDecoration(itemDecoration)
            // Item animations are turned off, so list updates after a filter change apply without
            // animating.
            itemAnimator = null
        }
    }

    private fun setupScrollToTop() {
        binding.btnScrollToTop.setOnClickListener {
            // Clearing the flag first means that jumping back to the first tab from this button is
            // not logged as a filter click.
            isTabFilterTouched = false
            selectFirstTab()
        }
    }

    private fun scrollToPosition(position: Int) {
        // A tab index is used directly as an index into pigmentIndexes, so tab order must match
        // section order. A tab with no matching section is ignored.
        if (viewModel.pigmentIndexes.size > position) {
            // Offset 0 puts the section's first adapter item at the very top of the grid.
            layoutManager.scrollToPositionWithOffset(viewModel.pigmentIndexes[position].position, 0)
        }
    }

    private fun logTabFilter(tab: TabLayout.Tab?) {
        if (isTabFilterTouched) {
            AnalyticsLogger.logEvent(
                this,
                LogEvent.LogEventName.UI_CLICK,
                bundleOf(
                    "ui_name" to "pigment_detail_filter",
                    "product_id" to productId,
                    "filter_type" to tab?.text,
                )
            )
        }
        // Set after the check, so only a selection made after a reset to false goes unlogged.
        isTabFilterTouched = true
    }

    private fun logSkinToneFilter(skinToneType: String) {
        if (isSkinToneFilterTouched) {
            AnalyticsLogger.logEvent(
                this,
                LogEvent.LogEventName.UI_CLICK,
                bundleOf(
                    "ui_name" to "pigment_skintone_filter",
                    "product_id" to productId,
                    "filter_type" to skinToneType,
                )
            )
        }
        isSkinToneFilterTouched = true
    }

    private fun logPigmentClick(position: Int, pigment: Pigment) {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.PIGMENT_CLICK,
            bundleOf(
                "ui_name" to "pigment_photo_item",
                "pigment_image_id" to pigment.imageId,
                "product_id" to productId,
                "index" to position,
                "filter_type" to pigment.category.name
            )
        )
    }

    private fun addSkinToneTabs() {
        // The tab text added here is also what the listener passes to ImageSource.fromContent, and
        // what observeSkinTone compares against, so the texts must stay equal to each ImageSource
        // content.
        binding.tabSkinTone.initTabStyling()
        binding.tabSkinTone.addTab(binding.tabSkinTone.newTab().setText(ImageSource.ALL.content))
        binding.tabSkinTone.addTab(binding.tabSkinTone.newTab().setText(ImageSource.SPRING_WARM.content))
        binding.tabSkinTone.addTab(binding.tabSkinTone.newTab().setText(ImageSource.SUMMER_COOL.content))
        binding.tabSkinTone.addTab(binding.tabSkinTone.newTab().setText(ImageSource.FALL_WARM.content))
        binding.tabSkinTone.addTab(binding.tabSkinTone.newTab().setText(ImageSource.WINTER_COOL.content))
    }

    // Keeps the category tab in sync with the section shown at the top of the gallery
    private fun onGalleryScrolled(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // The last position is taken only when it is completely visible, so the jump to the last
        // section happens only once the final item is fully on screen.
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

        val currentIndex = viewModel.pigmentIndexes.indexOfFirst { it.position > firstVisibleItem }
        val lastIndex = viewModel.pigmentIndexes.lastOrNull()

        // The current section is the one before the first section that starts after the top item.
        // For example, with starts [0, 10, 25] and top item 12, indexOfFirst gives 2, so the
        // section is 1. With top item 30, nothing matches, so size 3 minus 1 gives section 2. An
        // empty index list gives -1.
        val selectedIndex = (if (currentIndex == -1) viewModel.pigmentIndexes.size else currentIndex) - 1

        if (!isTabScrolling && lastSelectedIndex != selectedIndex) {
            selectCategoryTab(selectedIndex)
            lastSelectedIndex = selectedIndex
        }

        // These checks run after the section sync and win over it: the top of the list forces the
        // first tab, and a fully visible last item forces the last section's tab.
        viewModel.pigmentViewTypes.value?.lastIndex?.let { lastItemIndex ->
            when {
                firstVisibleItem == 0 -> selectCategoryTab(0)
                isTabScrolling.not() && lastItemIndex == lastVisibleItem -> {
                    selectCategoryTab(viewModel.pigmentIndexes.indexOf(lastIndex))
                    lastSelectedIndex = viewModel.pigmentIndexes.indexOf(lastIndex)
                }
            }
        }

        binding.btnScrollToTop.isVisible = firstVisibleItem > 0
        isTabScrolling = false
    }

    /**
     * A property initialised at construction, which works because onGalleryScrolled only reads the
     * binding when a scroll actually happens.
     */
    private val scrollListener = View.OnScrollChangeListener(::onGalleryScrolled)

    private val layoutManager
        get() = binding.recyclerView.layoutManager as GridLayoutManager

    private fun selectCategoryTab(position: Int) {
        // setScrollPosition only moves the indicator and selected state without going through the
        // selection listener, so syncing from a scroll does not scroll the grid again and does not
        // log a click.
        binding.tabCategory.setScrollPosition(position, 0f, true)
        updateTabColors(position)
    }

    private fun updateTabColors(position: Int) {
        // The selected tab gets black text and every other tab gets gray3, styled through
        // applyTabStyle.
        repeat(binding.tabCategory.tabCount) { tabIndex ->
            val isSelected = tabIndex == position
            val textColor = if (isSelected) {
                ContextCompat.getColor(this, ColorResources.black)
            } else {
                ContextCompat.getColor(this, ColorResources.gray3)
            }
            applyTabStyle(binding.tabCategory.getTabAt(tabIndex), isSelected, textColor)
        }
    }

    private fun addCategoryTabs(categories: List<PigmentCategory>) {
        // Tabs are appended in list order, and the first tab added to an empty row gets selected
        // and fires the listener.
        categories.forEach { category ->
            binding.tabCategory.addTab(binding.tabCategory.newTab().setText(category.name))
        }
    }

    private fun setupTabListeners() {
        binding.tabCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                logTabFilter(tab)
                isTabScrolling = true
                // A reselect is handled the same as a select, so tapping the current tab scrolls
                // back to the start of its section.
                tab?.position?.let { scrollToPosition(it) }
                tab?.position?.let { updateTabColors(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {
                logTabFilter(tab)
                isTabScrolling = true
                tab?.position?.let { scrollToPosition(it) }
                tab?.position?.let { updateTabColors(it) }
            }
        })

        binding.tabSkinTone.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // The tab text is mapped back to an ImageSource. The category tab is then
                    // reset without logging, and the pigments are reloaded for the new tone.
                    viewModel.setSelectedSkinTone(ImageSource.fromContent(it.text.toString()))
                    isTabFilterTouched = false
                    selectFirstTab()
                    viewModel.reloadPigments()

                    logSkinToneFilter(it.text.toString())

                    // Runs after the first selection, which happens when the first skin-tone tab
                    // is added. That way the tone from the intent replaces the default exactly
                    // once.
                    pendingSkinTone?.let { skinTone ->
                        viewModel.applySkinTone(skinTone)
                        pendingSkinTone = null
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun selectFirstTab() {
        binding.tabCategory.selectTab(binding.tabCategory.getTabAt(0))
    }

    private fun loadPigmentsForProduct() {
        viewModel.loadPigments(productId)
    }

    private fun loadInitialData() {
        viewModel.loadInitialData()
    }

    private fun readIntent(intent: Intent?) {
        intent?.run {
            // Missing extras fall back to 0, null, null and false. A skin-tone extra that is not
            // an ImageSource is treated as absent.
            productId = getIntExtra(EXTRA_PRODUCT_ID, 0)
            reviewProduct = getParcelableExtra(EXTRA_PIGMENT_REVIEW_PRODUCT)
            pendingSkinTone = getSerializableExtra(EXTRA_SKIN_TONE) as? ImageSource
            shouldShowRequestDialog = getBooleanExtra(EXTRA_SHOW_REQUEST_PIGMENT_DIALOG, false)
        }

        setScreenParams(
            bundleOf("screen_item_id" to productId)
        )
    }

    private fun launchPigmentSlideGallery(productId: Int, pigments: List<Pigment>, position: Int) {
        // Without a review product from the intent, a photo tap opens nothing.
        val product = reviewProduct ?: return
        startActivity(
            createPigmentImageSlideGalleryIntent.create(
                this,
                productId,
                position,
                false,
                ArrayList(pigments),
                viewModel.getSkinTone(),
                true,
                product,
                false,
            )
        )
    }

    private fun scheduleRequestDialog() {
        // Only posts when the intent asked for the dialog and the view model says it has not been
        // shown yet. The delay is 3000 ms.
        if (shouldShowRequestDialog && !viewModel.isRequestDialogShown()) {
            handler.postDelayed({ showRequestPigmentDialog() }, 3000)
        }
    }

    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Views that are being removed have no adapter position, so they get no offsets.
            if (position == RecyclerView.NO_POSITION) return
            val density = view.resources.displayMetrics.density
            val itemViewType = parent.adapter?.getItemViewType(position)
            when (itemViewType) {
                1 -> {
                    // The 8 dp bottom gap is truncated to whole pixels. At density 2.625 that
                    // gives 21 px. Item types other than 1 and 2 get no offsets.
                    outRect.bottom = (8 * density).toInt()
                }
                2 -> {
                    // Uses the span index, so the middle column gets the padding. At density 2.0
                    // the 3 dp padding is 6 px per side.
                    if (layoutManager.spanSizeLookup.getSpanIndex(position, layoutManager.spanCount) == 1) {
                        outRect.left = (3 * density).toInt()
                        outRect.right = (3 * density).toInt()
                    }
                    outRect.bottom = (3 * density).toInt()
                }
            }
        }
    }

    private fun observeCategories() {
        // Each emission adds its categories to the tabs already present.
        viewModel.categories.observe(this, {
            addCategoryTabs(it)
        })
    }

    private fun observeGalleryItems() {
        viewModel.pigmentViewTypes.observe(this, {
            galleryAdapter.submitList(it)
            // The view model is told about the update right after the list is submitted to the
            // adapter.
            viewModel.onItemsLoaded()
        })
    }

    private fun observeSkinTone() {
        viewModel.selectedSkinTone.observe(this, { skinTone ->
            for (i in 0 until binding.tabSkinTone.tabCount) {
                val tab = binding.tabSkinTone.getTabAt(i)
                // Only a tab that is not already selected is picked, and the logging flag is
                // cleared first, so a tone set by the view model neither repeats a selection nor
                // logs a filter click.
                if (tab?.text == skinTone.content && !tab.isSelected) {
                    isSkinToneFilterTouched = false
                    binding.tabSkinTone.selectTab(tab)
                }
            }
        })
    }

    private fun observeDialogTrigger() {
        // On each reloadTrigger emission the pigments are fetched again, using the best_first sort
        // when the view model reports it. The emitted value itself is not read.
        viewModel.reloadTrigger.observe(this, { reloaded ->
            if (viewModel.hasBestFirstSort()) {
                viewModel.fetchPigments(productId, "best_first")
            } else {
                viewModel.fetchPigments(productId)
            }
        })
    }

    override fun getToolbar(): Toolbar = binding.toolbarWrapper.toolbar

    override fun getScreenName(): String = screenName

    private fun showRequestPigmentDialog() {
        // Does nothing while the activity is finishing. The dialog is marked as shown before it
        // opens, so a later resume does not schedule it again.
        if (!isFinishing) {
            viewModel.setDialogShown(true)
            ActivityScope.newInstance().show(supportFragmentManager, ActivityScope::class.java.simpleName)
        }
    }

    /**
     * Builds the intent this activity reads in readIntent. Its extra keys come from the companion
     * object, so both sides stay matched.
     */
    class ReviewIntentFactoryImpl @Inject constructor() : ReviewIntentFactory2 {
        override fun create(
            context: Context,
            productId: Int,
            skinToneType: ImageSource,
            reviewProduct: PigmentReviewProductEntity,
            shouldShowRequestPigmentDialog: Boolean
        ): Intent {
            return Intent(context, PigmentImageGalleryActivity::class.java).apply {
                putExtra(EXTRA_PRODUCT_ID, productId)
                putExtra(EXTRA_SKIN_TONE, skinToneType)
                putExtra(EXTRA_PIGMENT_REVIEW_PRODUCT, reviewProduct)
                putExtra(EXTRA_SHOW_REQUEST_PIGMENT_DIALOG, shouldShowRequestPigmentDialog)
            }
        }
    }

    companion object {
        /**
         * Private keys shared only by ReviewIntentFactoryImpl and readIntent, so a change here
         * affects both together.
         */
        private const val EXTRA_PRODUCT_ID = "productId"
        private const val EXTRA_SKIN_TONE = "skinTone"
        private const val EXTRA_PIGMENT_REVIEW_PRODUCT = "pigmentReviewProduct"
        private const val EXTRA_SHOW_REQUEST_PIGMENT_DIALOG = "showRequestPigmentDialog"
    }
}
