/*
 * Shows sale goods through a diffing ListAdapter: each SaleGoodsItem's goods and sale info bind
 * into an ItemSaleGoodsBinding, and rows are matched by goods id. Clicks and impressions reach the
 * constructor callbacks with the holder's current position. Holders laid out by a
 * FlexboxLayoutManager neither shrink nor stretch.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayoutManager
import app.databinding.ItemSaleGoodsBinding
import goods.Goods
import kr.co.dralero.valrazo.presentation.impression.ImpressionTracker
import salegoods.SaleGoodsItem

/**
 * onItemClick may be null, in which case clicks are ignored; onImpressionEvent is required.
 */
open class SaleGoodsAdapter(
    private val highlighted: Boolean = false,
    private val onItemClick: ((View, Int, Goods) -> Unit)?,
    val onImpressionEvent: (View, Int, Goods) -> Unit,
) : ListAdapter<SaleGoodsItem, SaleGoodsAdapter.SaleGoodsViewHolder>(DiffCallback) {

    /**
     * Null until the first holder is created; after that it holds the RecyclerView passed as
     * parent.
     */
    var recyclerView: RecyclerView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaleGoodsViewHolder {
        val binding = ItemSaleGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // OR keeps the existing paint flags; this runs once at inflation because recycled
            // holders keep the flag.
            originalPriceText.paintFlags = originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // Assumes the parent is a RecyclerView; any other parent makes the cast throw.
        this.recyclerView = parent as RecyclerView
        return SaleGoodsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SaleGoodsViewHolder, position: Int) {
        val uiItem = getItem(position)
        val goods = uiItem.goods
        with(holder.binding) {
            setIsHighlighted(highlighted)
            setGoods(goods)
            setSaleInfo(uiItem.saleInfo)

            setClickListener { view ->
                val currentPosition = holder.bindingAdapterPosition
                // The position is read at click time rather than captured at bind, so later list
                // changes don't report a stale index; NO_POSITION means the holder is no longer
                // bound.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(holder.itemView, currentPosition, goods)
                }
            }
            ImpressionTracker.track(root) {
                val currentPosition = holder.bindingAdapterPosition
                // Same position rule as for clicks.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onImpressionEvent(holder.binding.root, currentPosition, goods)
                }
            }
            r()
        }
    }

    class SaleGoodsViewHolder(val binding: ItemSaleGoodsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            (itemView.layoutParams as? FlexboxLayoutManager.LayoutParams)?.let {
                // set flexShrink to 0 so view is not compressed to minimum possible width
                // default flexShrink value is 1
                it.flexShrink = 0f
                // Do not stretch the view to fill CrossAxis
                it.alignSelf = AlignItems.FLEX_START
            }
        }
    }

    companion object {
        private object DiffCallback : DiffUtil.ItemCallback<SaleGoodsItem>() {
            override fun areItemsTheSame(oldItem: SaleGoodsItem, newItem: SaleGoodsItem): Boolean {
                // The same goods id means the same row, so changed data for goods 7 is rebound in
                // place rather than removed and reinserted.
                return oldItem.goods.id == newItem.goods.id
            }

            override fun areContentsTheSame(oldItem: SaleGoodsItem, newItem: SaleGoodsItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
