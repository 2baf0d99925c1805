/*
 * Shows a list of AwardProduct rows, each inflated from ItemPopularProductBinding and held by a
 * ProductViewHolder. On bind, the adapter gives the product to the binding and wires the row
 * click, the compare button and impression tracking to the constructor callbacks. It also loads
 * the product's medium-size image. List updates are diffed first by productId, then by equals.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend.popularProducts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayoutManager
import product.AwardProduct
import kr.co.dralero.valrazo.presentation.impression.trackImpression
import imageconfig.ImageSize
import imageurl.ImageUrlBuilder
import kr.co.dralero.valrazo.presentation.util.ImageLoader
import app.databinding.ItemPopularProductBinding

/**
 * onCompareClick defaults to a no-op, so the compare button does nothing unless the caller
 * supplies a handler; itemClickEvent and onImpressionEvent must always be given.
 */
open class PopularProductsAdapter constructor(
    private val compareEnabled: Boolean = false,
    private val itemClickEvent: (AwardProduct, Int) -> Unit,
    private val onImpressionEvent: (View, Int, AwardProduct) -> Unit,
    private val onCompareClick: (AwardProduct) -> Unit = {}
) : ListAdapter<AwardProduct, PopularProductsAdapter.ProductViewHolder>(diffCallback) {

    inner class ProductViewHolder(
        val binding: ItemPopularProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            (itemView.layoutParams as? FlexboxLayoutManager.LayoutParams)?.let { params ->
                params.flexShrink = 0f
                params.alignSelf = AlignItems.FLEX_START
            }
            // Set once per holder rather than on each bind, so every row of one adapter shares the
            // same compareEnabled value.
            binding.setCompareEnabled(compareEnabled)
        }

        fun bindClickListener(product: AwardProduct) {
            // The listener is replaced on each bind, so it captures the product now shown rather
            // than one from before the row was recycled.
            binding.compareButton.setOnClickListener {
                onProductClick(product)
            }
        }

        private fun onProductClick(product: AwardProduct) {
            onCompareClick(product)
        }
    }

    private fun bindProduct(holder: ProductViewHolder, position: Int) {
        val item = getItem(position)
        with(holder) {
            // Both callbacks read the current position, so a row moved without a rebind reports
            // where it is now.
            binding.root.trackImpression {
                onImpressionEvent(binding.root, bindingAdapterPosition, item)
            }
            binding.setProduct(item)
            binding.setItemClickListener { view ->
                handleItemClick(item, bindingAdapterPosition, view)
            }
            bindClickListener(item)
            ImageLoader.loadImage(binding.imageView,
                ImageUrlBuilder.build(
                    binding.root.context,
                    item.imageUrl().orEmpty(),
                    ImageSize.M
                )
            )
            // Applies the binding variables at once instead of on the next frame, so a recycled
            // row does not briefly show the previous product.
            binding.executePendingBindings()
        }
    }

    private fun handleItemClick(item: AwardProduct, position: Int, view: View) {
        itemClickEvent(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // attachToRoot is false because RecyclerView adds the row to itself.
        return ProductViewHolder(ItemPopularProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        bindProduct(holder, position)
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<AwardProduct>() {
            override fun areItemsTheSame(oldItem: AwardProduct, newItem: AwardProduct): Boolean {
                // Matching ids let DiffUtil update or move a row in place instead of removing it
                // and inserting a new one.
                return oldItem.productId == newItem.productId
            }

            // Contents are compared with equals, so an item whose other fields change under the
            // same id is rebound.
            override fun areContentsTheSame(oldItem: AwardProduct, newItem: AwardProduct): Boolean {
                return oldItem == newItem
            }
        }
    }
}
