/*
 * Shows the products of one award, optionally narrowed to a category, and lets the user change
 * that category through a filter popup. The award index and category code come from intent extras
 * written by IntentFactory or, after recreation, from the bundle written in onSaveInstanceState.
 * handleIntent copies them into awardIndex and categoryCode, passes the code to the adapter and
 * asks the view model to load. Load results come back through the view model's LiveData and fill
 * the toolbar, the pinned award header and the adapter. Clicks, impressions and filter changes go
 * to AnalyticsLogger, and screen views go to AppsFlyer.
 */
package kr.co.dralero.valrazo.presentation.award.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import dagger.hilt.android.AndroidEntryPoint
import product.AwardProduct
import javax.inject.Inject
import base.BaseViewModel
import kr.co.dralero.valrazo.data.category.repo.CategoryRepository
import kr.co.dralero.valrazo.data.product.repo.ProductRepository
import kr.co.dralero.valrazo.presentation.award.viewmodel.AwardCategoryViewModel
import kr.co.dralero.valrazo.presentation.common.popup.CategoryFilterPopup
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import ri.Category
import validator.CategoryValidator
import app.navigation.AwardListNavigator
import app.navigation.GoodsIntentFactory
import app.navigation.SearchIntentFactory
import app.databinding.ActivityAwardProductListBinding
import zn.DrawableResources
import resources.LayoutIds
import resources.StringResources

@AndroidEntryPoint
class AwardProductListActivity : AwardProductListHiltActivity() {

    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory
    /**
     * Assigned first thing in onCreate after super; every setup helper below reads it, so none of
     * them can run earlier.
     */
    lateinit var binding: ActivityAwardProductListBinding
    @Inject
    lateinit var productRepository: ProductRepository
    @Inject
    lateinit var categoryRepository: CategoryRepository
    @Inject
    lateinit var createProductRankRuleIntent: SearchIntentFactory
    private var screenName = "award"
    /**
     * handleIntent ignores intent values below 1, so 0 means no award has been requested from an
     * intent yet.
     */
    var awardIndex = 0
    lateinit var awardListAdapter: AwardProductListAdapter
    private val viewModel: AwardCategoryViewModel by viewModels()
    var isScrolling = false
    /**
     * An empty string means no category filter: buildTitle then returns the all-categories label,
     * and impression logs send null instead of the empty code.
     */
    var categoryCode = ""
    /**
     * Created only on the first loading event from the view model.
     */
    private val spinner by lazy { LoadingSpinner.create(this@AwardProductListActivity) }
    /**
     * Built on the first showCategoryFilter call, after injection and after setupRecyclerView has
     * created the adapter that the listener uses. setSelectedIndex receives awardIndex as it is at
     * that first build and is not called again here.
     */
    private val popup by lazy {
        CategoryFilterPopup(
            this@AwardProductListActivity, productRepository, categoryRepository
        ).apply {
            setListener(object : CategoryFilterPopup.OnCategorySelectedListener {
                override fun onCategorySelected(category: Category) {
                    // A selection stores the code, updates the adapter, reloads the same award for
                    // that category and jumps back to the top, so the new list starts at its first
                    // row.
                    categoryCode = category.code
                    awardListAdapter.setCode(categoryCode)
                    viewModel.loadCategoryAwards(awardIndex, categoryCode)
                    binding.recyclerView.scrollToPosition(0)

                    AnalyticsLogger.logEvent(
                        this@AwardProductListActivity,
                        LogEvent.LogEventName.UI_CLICK,
                        bundleOf(
                            "event_name_hint" to "award_product_filter_and_sort",
                            "ui_name" to "award_category_option",
                            "category_code" to categoryCode,
                        )
                    )
                }
            })
            setSelectedIndex(awardIndex)
            setCancelable(false)
        }
    }

    private fun bindViewModelObservers() {
        // Each result sets the toolbar title and the pinned header's summary and category label.
        // executePendingBindings applies the summary binding immediately, so the header matches
        // the data the adapter receives next.
        viewModel.awardsData.observe(this) {
            binding.toolbarWrapper.title = it.summary.title
            binding.awardInfo.summary = it.summary
            binding.awardInfo.categoryName.text = buildTitle(categoryCode)
            binding.awardInfo.executePendingBindings()
            awardListAdapter.setData(it)
        }

        // Any value other than true dismisses the spinner.
        viewModel.loading.observe(this) {
            when (it) {
                true -> {
                    spinner.show()
                }
                else -> {
                    spinner.dismiss()
                }
            }
        }

        // Only NotAllowedEvent is handled, and it restarts the app; other event types are ignored.
        viewModel.eventLiveData.observe(this) {
            when (it.event) {
                is BaseViewModel.NotAllowedEvent -> {
                    AppRestarter.restart(this@AwardProductListActivity)
                }
            }
        }
    }

    /**
     * Saved state takes priority: when savedInstanceState is present the intent is not read. A
     * missing category_code there leaves categoryCode and the adapter unchanged. Unless the intent
     * branch returns early, both paths end by setting the screen params and loading.
     */
    private fun handleIntent(intent: Intent?, savedInstanceState: Bundle? = null) {
        if (savedInstanceState != null) {
            awardIndex = savedInstanceState.getInt("award_index")
            val code = savedInstanceState.getString("category_code")
            if (code != null) {
                categoryCode = code
                awardListAdapter.setCode(categoryCode)
            }
        } else {
            // With no intent, or with an awardIndex below 1, no load is requested. For example, an
            // intent carrying awardIndex 0 returns here.
            intent ?: return
            val index = intent.getIntExtra("awardIndex", 0)
            if (index < 1) return
            val code = intent.getStringExtra("categoryCode")
            // A repeat of the award and category already shown skips the reload, for example
            // awardIndex 3 with code "A" while 3 and "A" are displayed. An intent without
            // categoryCode never counts as a repeat and resets the filter to all categories.
            if (awardIndex == index && code != null
                && categoryCode == code) {
                return
            }

            awardIndex = index
            categoryCode = code ?: ""
            awardListAdapter.setCode(categoryCode)
        }

        setScreenParams(
            bundleOf(
                "screen_item_id" to awardIndex
            )
        )

        viewModel.loadCategoryAwards(awardIndex, categoryCode)
    }

    companion object {
        /**
         * A null or empty code gives the all-categories label. Otherwise the last part from
         * CategoryValidator.split is prefixed by a group label chosen from the first part, with
         * baby/pregnancy checked before male.
         */
        fun buildTitle(code: String?): String {
            if (code.isNullOrEmpty()) {
                return "전체 부문"
            }

            val caps = CategoryValidator.split(code)
            val gender = when {
                CategoryValidator.isBabyOrPregnancy(caps.first()) -> "베이비&임산부 "
                CategoryValidator.isMale(caps.first()) -> "남성 "
                else -> ""
            } + caps.last()


            return "$gender 부문"
        }
    }

    class IntentFactory : AwardListNavigator {
        /**
         * Uses the same extra keys that handleIntent reads. A null categoryCode is left out, and
         * handleIntent treats that as the unfiltered view.
         */
        override fun create(context: Context, awardIndex: Int, categoryCode: String?): Intent {
            return Intent(context, AwardProductListActivity::class.java).apply {
                putExtra("awardIndex", awardIndex)
                categoryCode?.let {
                    putExtra("categoryCode", it)
                }
            }
        }
    }

    /**
     * Order matters. setupRecyclerView creates awardListAdapter, which the observers and
     * handleIntent both use, so handleIntent has to stay last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_award_product_list)
        binding.lifecycleOwner = this
        binding.root.applyBackgroundPadding()
        logScreenView()
        setupToolbar()
        setupRecyclerView()
        bindViewModelObservers()
        handleIntent(intent, savedInstanceState)
    }

    /**
     * Reuses this instance with new extras. handleIntent runs without saved state, so it compares
     * the extras with the current award and category before reloading, and the screen view is
     * logged again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
        logScreenView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * These keys differ from the intent extra keys and must match the ones handleIntent reads from
     * savedInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putInt("award_index", awardIndex)
            putString("category_code", categoryCode)
        }
    }

    override fun getToolbar(): Toolbar = binding.toolbarWrapper.toolbar

    override fun getScreenName(): String = screenName

    private fun setupToolbar() {
        binding.toolbarWrapper.setupNavigation()
    }

    private fun setupRecyclerView() {
        awardListAdapter = AwardProductListAdapter().apply {
            setListener(object : AwardProductListAdapter.ProductActionListener {
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an already running detail activity forward
                // instead of starting another copy on top.
                override fun onProductClicked(productCardEntity: AwardProduct, position: Int) {
                    val intent = createProductDetailIntent.createByName(
                        this@AwardProductListActivity, productCardEntity.encryptedProductId, null, null, false
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    startActivity(intent)

                    AnalyticsLogger.logEvent(
                        this@AwardProductListActivity,
                        LogEvent.LogEventName.PRODUCT_CLICK,
                        bundleOf(
                            "ui_name" to "award_product_item",
                            "promotion_id" to awardIndex,
                            "item_type" to "product",
                            "item_id" to productCardEntity.id,
                        )
                    )
                }

                // Opens the rule page for the given url, titled from a string resource.
                override fun onCodeClicked(url: String) {
                    val title = getString(StringResources.awardrule_title)
                    val intent = createProductRankRuleIntent.create(
                        this@AwardProductListActivity, url, title
                    )
                    startActivity(intent)

                    AnalyticsLogger.logEvent(
                        this@AwardProductListActivity,
                        LogEvent.LogEventName.UI_CLICK,
                        bundleOf(
                            "ui_name" to "award_description",
                            "item_id" to awardIndex,
                        )
                    )
                }

                override fun onHeaderClicked() {
                    showCategoryFilter()
                }
            })
            // Impressions send categoryCode, or null when unfiltered, while product clicks send no
            // category at all.
            setImpressionListener { position, id ->
                AnalyticsLogger.logEvent(
                    this@AwardProductListActivity,
                    LogEvent.LogEventName.PRODUCT_IMPRESSION,
                    bundleOf(
                        "ui_name" to "award_product_item",
                        "index" to position,
                        "promotion_id" to awardIndex,
                        "item_id" to id,
                        "category_code" to categoryCode.ifEmpty { null },
                        "item_type" to "product",
                    )
                )
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AwardProductListActivity)
            adapter = awardListAdapter

            // The divider is added only when the drawable resolves; otherwise rows have no
            // separator.
            ContextCompat.getDrawable(
                this@AwardProductListActivity, DrawableResources.itemproductcommon_diver
            )?.let {
                val dividerItemDecoration = DividerItemDecoration(
                    this@AwardProductListActivity, DividerItemDecoration.VERTICAL
                ).apply { setDrawable(it) }
                addItemDecoration(dividerItemDecoration)
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // True while dragging or settling.
                    isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                }

                // Runs on every scroll step and checks the adapter position of the first attached
                // child. Position 0 hides the pinned header, and position 1 or later shows it.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val visible = binding.awardInfo.root
                    val firstChild = recyclerView.getChildAt(0)
                    val position = recyclerView.getChildAdapterPosition(firstChild)

                    // The pinned award header shows once the list header has scrolled away
                    if (position < 1) {
                        visible.visibility = View.GONE
                    } else {
                        visible.visibility = View.VISIBLE
                    }
                }
            })
        }
        // This button and the adapter's onHeaderClicked both open the same popup.
        binding.awardInfo.filterButton.setOnClickListener {
            showCategoryFilter()
        }
    }

    /**
     * The current code is passed on every show, so the popup reflects the latest selection,
     * including one restored from saved state or set by a new intent.
     */
    private fun showCategoryFilter() {
        popup.setCategoryCode(categoryCode)
        popup.show()
        AnalyticsLogger.logEvent(
            this@AwardProductListActivity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "award_category_filter_btn"
            )
        )
    }

    /**
     * Called from onCreate and again on each onNewIntent.
     */
    private fun logScreenView() {
        AppsFlyerLib.getInstance().logEvent(
            this, "view_award_product_list", null
        )
    }
}
