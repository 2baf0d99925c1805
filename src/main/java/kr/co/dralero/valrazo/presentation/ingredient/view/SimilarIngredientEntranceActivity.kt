/*
 * Shows a landing list of product sections with similar ingredients and opens an ingredient search
 * result for a product picked from that list or from a separate search screen. onCreate wires the
 * toolbar, search button and list, asks the view model for sections and observes its LiveData,
 * which chooses between the hint adapter and an empty-state adapter. Both pick paths end in
 * resolveProductAndOpen, which turns a plain or encrypted id into an Int, logs a result view and
 * starts the result screen. Product impression logging is gated by impressionBlocked, with
 * screenName set to null as the marker that a search was launched.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivitySimilarIngredientEntranceBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.common.extension.toPx
import model.SimilarIngredientHintProduct
import model.SimilarIngredientHintSection
import kr.co.dralero.valrazo.presentation.ingredient.viewmodel.RecentlyProductIngredientSimilarViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient.IngredientEmptyAdapter
import kr.co.dralero.valrazo.presentation.search.view.SearchResultContract
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import app.navigation.FaqIntentFactory
import app.navigation.IngredientIntentFactory
import resources.StringResources
import java.util.concurrent.atomic.AtomicBoolean

@AndroidEntryPoint
class SimilarIngredientEntranceActivity : Hilt_SimilarIngredientEntranceActivity() {

    @Inject
    lateinit var createIngredientSearchResultIntent: IngredientIntentFactory

    /**
     * Builds an explicit intent for this activity with no extras, so code holding a
     * FaqIntentFactory can open this screen.
     */
    class SearchIntentCreator : FaqIntentFactory {
        override fun create(context: Context): Intent {
            return Intent(
                context,
                SimilarIngredientEntranceActivity::class.java
            )
        }
    }

    companion object

    private val viewModel: RecentlyProductIngredientSimilarViewModel by viewModels()

    private val binding by lazy {
        ActivitySimilarIngredientEntranceBinding.inflate(layoutInflater)
    }

    /**
     * A null result, such as a cancelled search, does nothing. A non-null result blocks
     * impressions before the encrypted id is resolved and the result screen opens.
     */
    private val searchLauncher = registerForActivityResult(
        SearchResultContract()
    ) { result: SearchResultContract.SearchResult? ->
        if (result != null) {
            markSearchLaunched()
            resolveProductAndOpen(
                encryptedProductId = result.encryptedProductId,
                itemName = result.itemName
            )
        }
    }

    /**
     * Set in markSearchLaunched and cleared only in updateImpressionState, and only once
     * screenName is non-null again.
     */
    private val impressionBlocked = AtomicBoolean(false)

    /**
     * Null here means a search was launched and the landing name has not been restored yet.
     */
    private var screenName: String? = "ingredient_similar_item_landing"

    /**
     * Hint clicks pass a plain productId, so resolveProductAndOpen never needs the view model
     * lookup for them.
     */
    private val hintAdapter by lazy {
        SimilarIngredientHintAdapter(
            clickListener = { product, itemName ->
                resolveProductAndOpen(productId = product.productId, itemName = itemName)
            },
            impressionListener = ::onHintProductItemImpression
        )
    }

    /**
     * Lazy so getString runs on first use, after the activity is attached, and not during
     * construction.
     */
    private val emptyAdapter by lazy {
        IngredientEmptyAdapter(
            this,
            getString(StringResources.similaringredienthintproducts_emptytitle),
            getString(StringResources.similaringredienthintproducts_emptysubtitle)
        )
    }

    private val itemDecoration = HintSectionSpacingDecoration()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyBackgroundPadding()

        setupToolbar()
        setupSearchButton()
        setupRecyclerView()

        requestSimilarIngredients()
        observeViewModel()
    }

    /**
     * A running instance that receives a new intent reloads its sections without being recreated.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        requestSimilarIngredients()
    }

    override fun onResume() {
        super.onResume()
        updateImpressionState()
    }

    override fun getToolbar(): Toolbar =
        binding.toolbar.toolbar

    override fun getScreenName(): String? = screenName

    override fun setScreenName(p: String?) {
        screenName = p
    }

    /**
     * Both effects are undone by updateImpressionState over two resumes: the first restores the
     * name and the second clears the block.
     */
    private fun markSearchLaunched() {
        setScreenName(null)
        impressionBlocked.set(true)
    }

    private fun requestSimilarIngredients() {
        viewModel.requestSimilarIngredients()
    }

    private fun setupToolbar() {
        val customToolbar = binding.toolbar
        customToolbar.setupNavigation()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // At the top of the list the offset is 0 and the divider is hidden. Any
                    // downward scroll shows it.
                    binding.divider.visibility = when {
                        recyclerView.computeVerticalScrollOffset() > 0 -> View.VISIBLE
                        else -> View.GONE
                    }
                }
            }
        )
    }

    private fun setupSearchButton() {
        binding.searchButton.setOnClickListener { openItemSearch() }
    }

    private fun observeViewModel() {
        viewModel.hintSections.observe(this, ::showHintSections)
        viewModel.dataState.observe(this) { dataState ->
            when (dataState.event) {
                is BaseViewModel.NotAllowedEvent -> {
                    // Only NotAllowedEvent is handled, by restarting the app. Other events are
                    // ignored here.
                    AppRestarter.restart(this)
                }
            }
        }
    }

    private fun showHintSections(hintSections: List<SimilarIngredientHintSection>) {
        // The list is stored even when it is empty, but an empty list swaps the RecyclerView over
        // to the empty-state adapter.
        hintAdapter.hintSections = hintSections
        binding.recyclerView.adapter = when {
            hintSections.isNotEmpty() -> hintAdapter
            else -> emptyAdapter
        }
    }

    private fun onHintProductItemImpression(product: SimilarIngredientHintProduct, title: String) {
        // Skips logging while the screen is returning from a launched search.
        if (impressionBlocked.get()) {
            return
        }
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.PRODUCT_IMPRESSION,
            bundleOf(
                "ui_name" to "product",
                "item_id" to product.productId,
                "item_name" to title,
                "item_type" to "product"
            )
        )
    }

    private fun resolveProductAndOpen(
        productId: Int? = null,
        encryptedProductId: String? = null,
        itemName: String
    ) {
        // Falls back to product id 0 when the product can't be resolved
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            openSearchResult(productId = 0)
        }
        lifecycleScope.launch(exceptionHandler) {
            // A given productId wins, for example 12 from a hint click, with no lookup. Otherwise
            // the encrypted id is awaited. A null deferred or a null result becomes 0. If the
            // lookup throws, the handler above opens id 0 and the result view is not logged.
            val resolvedProductId = productId
                ?: viewModel.getProductIdAsync(encryptedProductId)?.await()
                ?: 0
            logSearchResultView(productId = resolvedProductId, itemName = itemName)
            openSearchResult(resolvedProductId)
        }
    }

    /**
     * Logs the button click before starting the search screen through the registered launcher.
     */
    private fun openItemSearch() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "item_search_btn"
            )
        )
        searchLauncher.launch(91)
    }

    /**
     * After a search launch the first resume only restores the landing name, so impressions stay
     * blocked. A later resume, with the name already non-null, clears the block.
     */
    private fun updateImpressionState() {
        if (screenName == null) {
            setScreenName("ingredient_similar_item_landing")
        } else {
            impressionBlocked.set(false)
        }
    }

    private fun logSearchResultView(productId: Int, itemName: String) {
        val bundle = bundleOf(
            "ui_name" to "ingredient_list_similar_item_search",
            "method" to "ingredient",
            "item_id" to productId
        )
        // item_name is left out of the event for an empty name, while item_id is always sent, 0
        // included.
        if (itemName.isNotEmpty()) {
            bundle.putString("item_name", itemName)
        }
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.PRODUCT_SEARCH_RESULT_VIEW,
            bundle
        )
    }

    /**
     * The intent comes from the injected factory, with null passed as its third argument.
     */
    private fun openSearchResult(productId: Int) {
        startActivity(
            createIngredientSearchResultIntent.createByProduct(
                this,
                productId,
                null
            )
        )
    }

    // Adds top spacing above section title rows of the hint adapter
    private class HintSectionSpacingDecoration : RecyclerView.ItemDecoration() {

        /**
         * Only title rows of a SimilarIngredientHintAdapter get an offset. The first title, at
         * position 0, gets no top space, and every later title gets 20 converted with toPx, so
         * sections are spaced apart without a gap above the list.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = parent.getChildAdapterPosition(view)
            // While the empty-state adapter is attached the cast fails, and rows keep the default
            // offsets.
            val adapter = parent.adapter as? SimilarIngredientHintAdapter ?: return

            if (!adapter.isTitlePosition(position)) {
                return
            }

            when (position) {
                0 -> outRect.top = 0.toPx()
                else -> outRect.top = 20.toPx()
            }
        }
    }
}
