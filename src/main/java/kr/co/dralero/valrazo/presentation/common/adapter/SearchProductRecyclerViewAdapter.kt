/*
 * Lists search-result products in a RecyclerView, and each row is drawn by Compose inside a
 * ComposeView. A row uses three sources: its product from the growing list, its points from a map
 * keyed by the points-earned id, and the shared RecentlyViewedViewModel, whose state and
 * selectability shape every row. addProducts, setSearchInfo and setHighlightRegexp change adapter
 * state and then redraw all rows with notifyDataSetChanged. Clicks, impressions and
 * touch-interception requests leave through constructor callbacks, together with the row's adapter
 * position.
 */
package kr.co.dralero.valrazo.presentation.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import product.AwardProduct
import kj.DeepLinkPolicy
import kr.co.dralero.valrazo.presentation.recentlyviewed.RecentlyViewedViewModel
import kr.co.dralero.valrazo.presentation.search.view.compose.ProductListItemWithRecentlyViewedRecommendProduct
import app.databinding.ItemComposeSearchProductBinding
import resources.LayoutIds

class SearchProductRecyclerViewAdapter(
    private val context: Context,
    private val products: ArrayList<DeepLinkPolicy.ProductItem>,
    private val goodsPointsMap: MutableMap<Int, Int>,
    private val recentlyViewedRecommendProductViewModel: RecentlyViewedViewModel,
    private val clickListener: ProductClickListener,
    private val requestDisallowInterceptTouchEvent: (Boolean) -> Unit,
    private val onProductImpression: (Int, AwardProduct) -> Unit
) :
    RecyclerView.Adapter<SearchProductRecyclerViewAdapter.ProductViewHolder>() {

    /**
     * Read during each row's composition, so a new value only appears after the full redraw that
     * the setters trigger. Null means nothing is highlighted.
     */
    private var highlightRegexp: String? = null

    interface ProductClickListener {
        fun onProductClick(product: AwardProduct, position: Int)
    }

    /**
     * Appends rather than replaces, and entries in pointsMap overwrite existing ones with the same
     * key. It mutates the same list and map objects that were passed to the constructor.
     */
    fun addProducts(products: List<DeepLinkPolicy.ProductItem>, pointsMap: Map<Int, Int>) {
        this.products.addAll(products)
        this.goodsPointsMap.putAll(pointsMap)
        notifyDataSetChanged()
    }

    /** The search's words to highlight in the rows (none: no highlight). */
    fun setSearchInfo(searchInfo: String?) {
        this.highlightRegexp = searchInfo
        notifyDataSetChanged()
    }

    fun setHighlightRegexp(highlightRegexp: String) {
        this.highlightRegexp = highlightRegexp
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return products.size
    }

    inner class ProductViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val binding = ItemComposeSearchProductBinding.bind(view)

        init {
            // Keeps the composition alive while the view is recycled and disposes of it only when
            // the view tree's lifecycle owner is destroyed.
            binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        @OptIn(ExperimentalFoundationApi::class)
        fun bindView(product: DeepLinkPolicy.ProductItem, point: Int) {
            // Each bind calls setContent again, so the composition shows the product and point
            // captured at the latest bind.
            binding.composeView.setContent {
                Column {
                    val state by recentlyViewedRecommendProductViewModel.state.collectAsStateWithLifecycle()
                    // remember keeps one lambda instance across recompositions, so the item
                    // composable is not handed a new function each time.
                    val isSelectableAt = remember {
                        { position: Int -> recentlyViewedRecommendProductViewModel.isSelectableAt(position) }
                    }
                    // Evaluated while composing. For example, with 5 items, rows 0 to 3 show the
                    // divider and row 4, the last, does not.
                    val isBottomBorderVisible = adapterPosition < itemCount - 1
                    ProductListItemWithRecentlyViewedRecommendProduct(
                        product = product.product,
                        point = point,
                        showDivider = isBottomBorderVisible,
                        state = state,
                        highlightRegexp = highlightRegexp,
                        // 수상 포인트가 없거나 선택할 수 없는 경우 흐리게 표시한다.
                        isDimmed = product.product.awardPoint?.let { !isSelectableAt(it) } ?: true,
                        onClick = {
                            clickListener.onProductClick(
                                product.product,
                                adapterPosition
                            )
                        },
                        onDispatchEvent = recentlyViewedRecommendProductViewModel::dispatchIntent,
                        requestDisallowInterceptTouchEvent = requestDisallowInterceptTouchEvent,
                        onProductImpression = {
                            onProductImpression(
                                adapterPosition,
                                product.product
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.item_compose_search_product, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = products[position]
        // A product with no pointsEarned, or whose id is missing from the map, shows 0 points.
        val point = goodsPointsMap[item.pointsEarned?.id] ?: 0
        holder.bindView(item, point)
    }
}
