/*
 * Shows sale goods items in a RecyclerView with a single view type, binding each item's goods and
 * detail to a data-binding layout. Clicks and impressions go out through the two constructor
 * callbacks, each with the item's goods and a position, and rows are matched by goods id.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchGoodsItemBinding
import goods.SaleGoodsItem
import kr.co.dralero.valrazo.presentation.impression.trackImpression

/**
 * 판매상품 Adapter
 */
class SearchGoodsAdapter(
    private val onImpression: (item: Item, position: Int) -> Unit,
    private val onGoodsClick: (item: Item, position: Int) -> Unit,

    ): ListAdapter<SaleGoodsItem, SearchGoodsAdapter.GoodsViewHolder>(DIFF_CALLBACK) {

    /**
     * This looks up the item at the holder's current adapter position and binds it. It then
     * registers a visibility callback on the root view that reports that item's goods with the
     * position passed in.
     */
    fun bindItem(holder: GoodsViewHolder, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item)

        holder.run {
            binding.root.trackImpression(
                onVisible = { onImpression.invoke(item.goods, position) }
            )
        }
    }

    class GoodsViewHolder(val binding: SearchGoodsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SaleGoodsItem) {
            binding.setGoods(item.goods)
            binding.setDetail(item.detail)
            binding.executePendingBindings()
        }
    }

    /**
     * The click listener is set once per holder and looks up the item when clicked, so it stays
     * correct after rebinding. NO_POSITION means the holder has no current position, and the click
     * is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        return GoodsViewHolder(
            SearchGoodsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ).apply {
            binding.root.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(pos)
                onGoodsClick.invoke(item.goods, pos)
            }
        }
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * All rows share one view type, so any holder can be reused for any item.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    companion object {
        /**
         * A row is rebound when == reports any difference between the old and new item.
         */
        private val DIFF_CALLBACK = object: DiffUtil.ItemCallback<SaleGoodsItem>() {
            override fun areItemsTheSame(oldItem: SaleGoodsItem, newItem: SaleGoodsItem): Boolean {
                return oldItem.goods.id == newItem.goods.id
            }

            override fun areContentsTheSame(oldItem: SaleGoodsItem, newItem: SaleGoodsItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
