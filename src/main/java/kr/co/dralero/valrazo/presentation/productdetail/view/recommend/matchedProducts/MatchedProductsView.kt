/*
 * Shows a titled, horizontally scrolling section of products matched to an ingredient. init
 * inflates the header, builds a fading-edge RecyclerView with a flexbox layout manager, spacing
 * and an adapter, and then renders an empty state. The adapter callbacks route to product-detail
 * navigation with click logging, to impression logging, and to the compare listener. bind sets the
 * ingredient title, submits the products and shows or hides the section. Compare and title
 * handlers are registered separately.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend.matchedProducts

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import app.databinding.RecommendSectionBinding

import app.navigation.GoodsIntentFactory

import product.AwardProduct

import resource.R

import kr.co.dralero.valrazo.common.extension.dp
import kr.co.dralero.valrazo.presentation.common.custom.FadingEdgeRecyclerView
import kr.co.dralero.valrazo.presentation.common.custom.SpacingItemDecoration
import kr.co.dralero.valrazo.presentation.custom.HorizontalFlexboxLayoutManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.popularProducts.PopularProductsAdapter
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductMatchedViewModel
import kr.co.dralero.valrazo.presentation.view.SectionTitleSize

class MatchedProductsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: RecommendSectionBinding
    private val productList: FadingEdgeRecyclerView
    /**
     * Builds the intent used to open a product's detail screen.
     */
    private val navigator: GoodsIntentFactory = ProductDetailActivity.ProductDetailIntentFactory()
    /**
     * This field is read only when a compare tap happens, so a listener set after init still
     * applies. While it is null, compare taps do nothing.
     */
    private var compareClickListener: ((AwardProduct) -> Unit)? = null
    /**
     * Kept only to format the title. A null value is shown as an empty string.
     */
    private var ingredientName: String? = null

    init {
        binding = RecommendSectionBinding.inflate(LayoutInflater.from(context), this, false)
        productList = FadingEdgeRecyclerView(context)

        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)

        binding.setTitleSize(SectionTitleSize.Medium)
        binding.setTitleIcon(ContextCompat.getDrawable(context, R.drawable.ic_arrow_right))

        // The header is added before the list, so the title sits above the products.
        addView(binding.root)

        // 하드코딩으로 RecyclerView 설정.
        productList.setClipToPadding(false)
        productList.setNestedScrollingEnabled(false)
        productList.overScrollMode = View.OVER_SCROLL_NEVER
        productList.setHorizontalFadingEdgeEnabled(true)
        productList.layoutManager = HorizontalFlexboxLayoutManager(context)
        productList.setDisableLeftFadingEdge(true)
        // The spacing rect gives 20dp at the left and right, and items are spaced 10dp apart.
        productList.addItemDecoration(SpacingItemDecoration(
                spacingRect = Rect(20.dp, 0, 20.dp, 0),
                pxSpacing = 10.dp,
        ))
        // 가로 Scroll에 적합한 Product adapter 적용
        productList.adapter = PopularProductsAdapter(
                true,
                { product, pos ->
                    handleProductClick(product, pos)
                },
                { _, pos, product ->
                    trackProductImpression(product, pos)
                },
                { product ->
                    compareClickListener?.invoke(product)
                }
        )
        // The list goes below the header. The bind call that ends init gives a null ingredient and
        // an empty list, which sets the first title and visibility.
        addView(productList)

        // 초기 값 렌더링
        bind(null, emptyList())
    }

    /**
     * Navigation starts before the click is logged. The index is the position the adapter reports.
     */
    private fun handleProductClick(product: AwardProduct, index: Int) {
        openProductDetail(product)
        // Product click log
        AnalyticsLogger.logEvent(
                context,
                LogEvent.LogEventName.PRODUCT_CLICK,
                bundleOf(
                        "ui_name" to "ingredient_matched_product_item",
                        "item_type" to "product",
                        "index" to index,
                        "item_id" to product.id,
                )
        )
    }

    /**
     * Uses the same ui_name as the click event, so impressions and clicks for this section share
     * one label.
     */
    private fun trackProductImpression(product: AwardProduct, index: Int) {
        AnalyticsLogger.logEvent(
                context,
                LogEvent.LogEventName.PRODUCT_IMPRESSION,
                bundleOf(
                        "ui_name" to "ingredient_matched_product_item",
                        "index" to index,
                        "item_id" to product.id,
                        "item_type" to "product",
                )
        )
    }

    /**
     * The title is refreshed before the list is submitted. Visibility depends only on the
     * products, not on the ingredient name.
     */
    fun bind(ingredientName: String?, products: List<AwardProduct>) {
        this.ingredientName = ingredientName
        updateTitle()
        submitProducts(products)
        visibility = if (ProductMatchedViewModel.shouldShow(products)) View.VISIBLE else View.GONE
    }

    private fun openProductDetail(product: AwardProduct) {
        // Only the product id is passed. The other arguments are null, null and false.
        val intent = navigator.create(context, product.id, null, null, false)
        context.startActivity(
                intent
        )
    }

    /**
     * The safe cast means that if the adapter is not a PopularProductsAdapter, the list is not
     * submitted and no error is raised.
     */
    private fun submitProducts(items: List<AwardProduct>) {
        (productList.adapter as? PopularProductsAdapter?)?.submitList(items)
    }

    private fun updateTitle() {
        binding.setTitle(resources.getString(R.string.productdetail_recommend_matched_product, ingredientName ?: ""))
    }

    /**
     * Each call replaces the previous compare listener.
     */
    fun setOnCompareClick(onClick: ((AwardProduct) -> Unit)) {
        this.compareClickListener = onClick
    }

    /**
     * Each call sets a new title click listener on the binding that wraps onClick.
     */
    fun setOnTitleClick(onClick: (() -> Unit)) {
        binding.setTitleClickListener {
            onClick()
        }
    }

    companion object
}
