/*
 * A vertical LinearLayout that stacks a section-title binding over a horizontally flowing
 * RecyclerView of products. The views and the adapter are built once at construction. Each bind
 * call resets the title text, submits the new list to the adapter and toggles the whole view's
 * visibility, so bind can be called repeatedly as the data changes.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecommendSectionBinding
import app.navigation.GoodsIntentFactory
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.custom.HorizontalFlexboxLayoutManager
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.popularProducts.PopularProductsAdapter
import kr.co.dralero.valrazo.presentation.view.SectionTitleSize
import product.AwardProduct
import ranking.ProductRanking

/**
 * The products ranked beside the shown one in its category ranking: the ranking's name (or the
 * section's first line, [bind]'s skinType, when one is given) and the product's place as the title,
 * the products in a sideways row; a tap opens one.
 */
class RankedProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * Inflated without attaching, then added in init before the RecyclerView, so the title sits
     * above the row.
     */
    private val binding = RecommendSectionBinding.inflate(LayoutInflater.from(context), this, false)
    private val navigator: GoodsIntentFactory = ProductDetailActivity.ProductDetailIntentFactory()
    /**
     * The tap callback starts the screen that navigator builds from the tapped product's id; the
     * other callback ignores its arguments.
     */
    private val adapter = PopularProductsAdapter(false, { product, _ ->
        context.startActivity(navigator.create(context, product.id, null, null, false))
    }, { _, _, _ -> })

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        binding.setTitleSize(SectionTitleSize.Medium)
        addView(binding.root)
        addView(RecyclerView(context).also {
            it.layoutManager = HorizontalFlexboxLayoutManager(context)
            // Converts 20dp of start padding to pixels by screen density, for example 60px at
            // density 3.0; with clipToPadding off, items can scroll through that padding.
            it.setPadding((20 * resources.displayMetrics.density).toInt(), 0, 0, 0)
            it.clipToPadding = false
            it.adapter = adapter
        })
        // Stays hidden until bind receives a non-empty list.
        visibility = View.GONE
    }

    fun bind(skinType: String?, skinNick: String?, products: List<AwardProduct>, ranking: ProductRanking) {
        // A non-null skinType replaces the ranking name as the title's first format argument; the
        // rank fills the second.
        binding.setTitle(resources.getString(R.string.pdrows_ranked_products_title, skinType ?: ranking.name, ranking.rank))
        adapter.submitList(products)
        // An empty list hides the whole view, title included.
        visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
    }
}
