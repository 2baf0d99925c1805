/*
 * Shows a sideways row of banner images under a section header, and hides itself while there is
 * nothing to show. Setting data hands the banners to the inner adapter, which redraws the list,
 * and the view's visibility is then set from what the adapter holds. Each bound banner gets a
 * click that goes to open, which takes a product id from the banner's landing URL and starts the
 * product screen, or otherwise falls back to openShop. The two intent factories are lateinit
 * fields filled by injection, so no click may run before injection has happened.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend.shoppingEvent

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecommendSectionBinding
import app.navigation.MainTabIntentFactory
import app.navigation.ProductIntentFactory
import ar.ShoppingEvent
import imageconfig.ImageSize
import imageurl.ImageUrlBuilder
import javax.inject.Inject
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.util.ImageLoader
import kr.co.dralero.valrazo.presentation.view.SectionTitleSize
import lj.ShoppingItem

/**
 * The shopping deals under the product detail ([ShoppingEvent]'s banners, in a sideways row): a
 * banner whose link names a product (`product/<id>`, `product_id=<id>`) opens it, the others and the title open the
 * shop.
 */
class ShoppingEventView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : Hilt_ShoppingEventLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Used by openShop, both for the title click and for banners whose link carries no product id.
     */
    @Inject lateinit var mainTabIntentFactory: MainTabIntentFactory
    @Inject lateinit var productIntentFactory: ProductIntentFactory

    private val banners = BannerAdapter()

    /**
     * A null value, or one without banners, empties the adapter and collapses the view to GONE.
     * The items are read back from the adapter after they are assigned, so visibility always
     * matches what the list holds.
     */
    var data: ShoppingEvent? = null
        set(value) {
            field = value
            banners.items = value?.banners.orEmpty()
            visibility = if (banners.items.isEmpty()) View.GONE else View.VISIBLE
        }

    /**
     * Builds the layout in code: a vertical column that holds the section header and the
     * horizontal list, attached at full width. The view starts as GONE until data brings at least
     * one banner.
     */
    init {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val title = RecommendSectionBinding.inflate(LayoutInflater.from(context), column, true)
        title.setTitleSize(SectionTitleSize.Medium)
        title.setTitle(resources.getString(R.string.pdrows_shopping_event_title))
        title.setTitleClickListener { openShop() }
        column.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = banners
        })
        setBackgroundColor(Color.WHITE)
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        visibility = View.GONE
    }

    private fun openShop() {
        context.startActivity(mainTabIntentFactory.create(context, MainTab.SHOPPING))
    }

    private fun open(item: ShoppingItem) {
        // Only the first match counts, and its digits are parsed as an Int. For example, a landing
        // URL ending in "product_id=42" or in "product/42" gives 42, and one with neither gives
        // null, so the shop opens instead.
        val productId = Regex("product(?:_id=|/)(\\d+)").find(item.landingUrl)?.groupValues?.get(1)?.toInt()
        if (productId == null) openShop()
        else context.startActivity(productIntentFactory.create(context, productId, "product_detail_recommend", false, null, null))
    }

    private inner class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ShoppingItem> = emptyList()
            set(value) {
                field = value
                // Every change redraws the whole list, because no per-item difference is worked
                // out.
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                val density = resources.displayMetrics.density
                // Sizes are in dp converted to pixels; at density 2.0 each banner is 560 by 280
                // pixels.
                layoutParams = RecyclerView.LayoutParams((280 * density).toInt(), (140 * density).toInt())
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundColor(Color.LTGRAY)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val image = holder.itemView as ImageView
            image.contentDescription = item.title
            ImageLoader.loadImage(image, ImageUrlBuilder.build(image.context, item.imageUrl, ImageSize.M))
            // The listener is set again on each bind, so a recycled image opens the item it now
            // shows.
            image.setOnClickListener { open(item) }
        }
    }
}
