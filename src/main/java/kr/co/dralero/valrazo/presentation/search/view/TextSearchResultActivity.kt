/*
 * Shows text search results for a query passed in the intent by hosting a result fragment under a
 * Compose search bar, and starts further searches or the suggestions screen from that bar or from
 * store events. The extras are read once in onCreate and fill searchQuery and selectedTab, which
 * the launch helpers read later. The fragment reports tab changes back through onTabChanged. A
 * positive selectionRequest puts the screen in selection mode. In that mode every follow-up screen
 * is started for a result, and a returned product id is passed back to the caller before the
 * screen finishes.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import contents.ContentsTab
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchStore
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.dralero.valrazo.presentation.view.compose.search_bar.SearchBar
import app.databinding.TextSearchResultBinding
import app.navigation.GoodsIntentFactory
import app.navigation.CouponListIntentFactory
import app.navigation.IntIntentFactoryC as BrandIntentFactory
import app.navigation.ListingIntentFactory
import app.navigation.MainTabIntentFactory
import app.navigation.SearchFilterIntentFactory
import androidx.core.os.bundleOf
import logging.AppLogger

class TextSearchResultActivity :
    TextSearchResultHiltActivity(),
    SearchResultSelectionListener,
    TextSearchResultFragment.OnTextSearchResultTabListener {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so the binding
     * exists before the toolbar or fragment is set up.
     */
    private val binding: TextSearchResultBinding by lazy {
        TextSearchResultBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity through the viewModels delegate, so the store and its event stream
     * outlive configuration changes.
     */
    private val viewModel: SearchStore by viewModels()

    lateinit var createBrandIntent: BrandIntentFactory
    lateinit var createMainIntent: MainTabIntentFactory
    lateinit var createProductIntent: GoodsIntentFactory
    lateinit var createCategoryIntent: CouponListIntentFactory
    lateinit var createTextSearchResultIntent: SearchFilterIntentFactory
    lateinit var createSearchSuggestionsIntent: ListingIntentFactory

    /**
     * Read lazily from the launching intent and defaults to 0 when absent. Any value above 0 is
     * used both as the selection flag and as the request code for startActivityForResult.
     */
    private val selectionRequest: Int by lazy { intent.getIntExtra("selectionRequest", 0) }

    private var toolbar: Toolbar? = null
    private var searchQuery: String = ""
    /**
     * Starts as ALL, is overwritten by the extras and later by fragment tab callbacks, and is used
     * when no explicit tab is given for a new search or for suggestions.
     */
    private var selectedTab: ContentsTab = ContentsTab.ALL

    override fun onTabChanged(tab: ContentsTab) {
        selectedTab = tab
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyBackgroundPadding()
        // Zero animation resources suppress the transition animation for this activity's entry.
        overridePendingTransition(0, 0)

        intent.run { applyIntentExtras(this) }
        // The home button appears only outside selection mode. For example, selectionRequest 0
        // shows it and 5 hides it.
        setSearchToolbar(selectionRequest <= 0)
        observeViewModelEvents()
    }

    /**
     * The collection runs in lifecycleScope, so it lasts until the activity is destroyed. Each
     * Search action opens a new result screen for its query using the current tab.
     */
    private fun observeViewModelEvents() {
        lifecycleScope.launch {
            viewModel.events.collect { action ->
                when (action) {
                    is SearchStore.SearchAction.Search -> {
                        startSearch(action.query)
                    }
                }
            }
        }
    }

    /**
     * An explicit tab wins over selectedTab, and the category code is optional. The order id is
     * always sent as null, so a search started here never carries one forward.
     */
    fun startSearch(keyword: String, tab: ContentsTab? = null, categoryCode: String? = null) {
        val searchIntent = createTextSearchResultIntent.create(
            this,
            keyword,
            categoryCode,
            null,
            tab?.id ?: selectedTab.id,
            selectionRequest,
        )
        if (selectionRequest > 0) {
            startActivityForResult(searchIntent, selectionRequest)
        } else {
            startActivity(searchIntent)
        }
    }

    fun applyIntentExtras(intent: Intent) {
        val selectedCategoryCode = intent.getStringExtra("selectedCategoryCode")
        val orderId = intent.getStringExtra("extra_order_id")
        val tabId = intent.getStringExtra("extra_tab_id")
        selectedTab = tabId?.let { ContentsTab.fromId(it) } ?: ContentsTab.ALL

        // A missing query makes requireNotNull throw, and a blank one makes require throw, so this
        // screen cannot start without real search text.
        searchQuery = requireNotNull(intent.getStringExtra(KEY_SEARCH_QUERY))
        require(searchQuery.isNotBlank())

        // A restored result fragment is kept with its tab; the fragment reports that tab on resume.
        if (supportFragmentManager.findFragmentById(R.id.content_container) != null) return

        try {
            val fragment = TextSearchResultFragment.newInstance(
                searchQuery,
                selectedCategoryCode,
                orderId,
                selectionRequest,
                selectedTab,
            )

            // The fragment's hash code is used as its tag. A commit after state has been saved
            // throws IllegalStateException, which is logged below instead of crashing.
            supportFragmentManager.beginTransaction().replace(R.id.content_container, fragment, fragment.hashCode().toString()).commit()
        } catch (e: IllegalStateException) {
            AppLogger.e(e)
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    fun setSearchToolbar(isHomeAvailable: Boolean) {
        binding.searchToolbar.setContent {
            CompositionLocalProvider(
                LocalRippleConfiguration provides null,
                // Ripple tinted with fully transparent white
                LocalIndication provides ripple(color = Color(0xFFFFFF)),
            ) {
                // remember keeps one lambda across recompositions. It reads searchQuery and
                // selectedTab when clicked, not when created.
                val onSearchFieldClick = remember {
                    {
                        val intent = createSearchSuggestionsIntent.create(
                            this,
                            searchQuery,
                            selectionRequest > 0,
                            selectedTab,
                            selectionRequest,
                        )
                        if (selectionRequest > 0) {
                            startActivityForResult(intent, selectionRequest)
                        } else {
                            startActivity(intent)
                        }
                    }
                }

                val onHomeClick = remember {
                    {
                        // The analytics event is logged before the main screen is opened.
                        AnalyticsLogger.logEvent(
                            this@TextSearchResultActivity,
                            LogEvent.LogEventName.UI_CLICK,
                            bundleOf("ui_name" to "actionbar_home"),
                        )
                        val intent = createMainIntent.createWithFilter(this@TextSearchResultActivity)
                        startActivity(intent)
                    }
                }

                // onTextChange ignores input, so the field only shows the query. Tapping the field
                // or clearing the filter both open the suggestions screen.
                SearchBar(
                    textFieldValue = remember { mutableStateOf(TextFieldValue(searchQuery)) }.value,
                    onTextChange = {},
                    onBack = { onBackPressed() },
                    onHomeClick = if (isHomeAvailable) onHomeClick else null,
                    onTextFieldClick = { onSearchFieldClick() },
                    onFilterClear = { onSearchFieldClick() },
                    isNormalContent = true,
                )
            }
        }
    }

    override fun getToolbar() = toolbar

    override fun onResultSelected(brandIndex: Int, productName: String?, categoryCode: String?) {
        // Only brandIndex is used to open the brand screen. The product name and category code are
        // not passed on.
        startActivity(createBrandIntent.create(this@TextSearchResultActivity, brandIndex))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored, as is data with no extras on the
        // next line.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        val extras = data.extras ?: return
        when (requestCode) {
            // For these request codes the chosen product id is copied into a fresh result. When
            // this screen was itself started for a result, that id moves one step further back to
            // its caller as the screen finishes.
            89,
            91,
            92,
            93,
            -> {
                // Pass the selected product back to the caller
                val encryptedProductId = extras.getString("encryptedProductId")
                val data = Intent().apply {
                    putExtra("encryptedProductId", encryptedProductId)
                }
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.SCREEN_BACK,
            bundleOf("ui_name" to "back_btn"),
        )

        // The back event is logged before super runs, so it is recorded before the activity
        // closes.
        super.onBackPressed()
    }

    /**
     * Builds the intent that applyIntentExtras reads. Null optional values are left out, so the
     * matching getStringExtra calls return null. For example, a null tabId leads to the ALL tab.
     */
    class TextSearchResultIntentFactory : SearchFilterIntentFactory {
        override fun create(
            context: Context,
            searchQuery: String,
            selectedCategoryCode: String?,
            orderId: String?,
            tabId: String?,
            selectionRequest: Int,
        ) =
            Intent(context, TextSearchResultActivity::class.java).apply {
                putExtra(KEY_SEARCH_QUERY, searchQuery)
                selectedCategoryCode?.let { putExtra("selectedCategoryCode", it) }
                orderId?.let { putExtra("extra_order_id", it) }
                tabId?.let { putExtra("extra_tab_id", it) }
                putExtra("selectionRequest", selectionRequest)
            }
    }

    companion object {
        /**
         * Shared by the factory and applyIntentExtras so that both sides use the same query key.
         */
        private const val KEY_SEARCH_QUERY = "searchQuery"
    }
}
