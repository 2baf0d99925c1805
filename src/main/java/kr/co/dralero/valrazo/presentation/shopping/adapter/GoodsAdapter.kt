/*
 * Adapter for a two-column grid of sale goods that keeps its own copy of the list and reports
 * clicks and impressions by position. The host sets data through setItems and reads a clicked item
 * back with getGoodsAt. Each bind attaches the listeners and sets padding by column, and view
 * holders only forward the goods to GoodsItemView.
 */
package kr.co.dralero.valrazo.presentation.shopping.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import kr.co.dralero.valrazo.presentation.impression.trackImpression
import kr.co.dralero.valrazo.presentation.shopping.view.GoodsItemView
import kr.co.dralero.valrazo.common.extension.dpToPx
import model.ShoppingRecommendationItem
import sale.SaleGoodsItem

class GoodsAdapter(
    private val clickListener: OnItemClickListener,
    private val onImpression: (Int, ShoppingRecommendationItem.Goods) -> Unit,
) : RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder>() {
    init {
        // Item ids come from goods.id in getItemId, so each goods id should appear only once in a
        // list for RecyclerView to match rows correctly.
        setHasStableIds(true)
    }

    companion object

    /**
     * The items are copied into this list by setItems, so later changes to the caller's list do
     * not reach the adapter.
     */
    private var items: MutableList<SaleGoodsItem> = ObservableArrayList()

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].goods.id
    }

    fun getGoodsAt(position: Int): SaleGoodsItem {
        return items[position]
    }

    /**
     * Clears and refills the whole list, then rebinds every row; an empty input leaves an empty
     * grid.
     */
    fun setItems(items: List<SaleGoodsItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        val goods = items[position]
        holder.bindGoods(goods)
        // The click handler and the impression callback both use the position from this bind, not
        // the holder's current adapter position.
        holder.itemView.setOnClickListener {
            onItemClicked(position, it)
        }
        holder.itemView.trackImpression {
            onImpression(position, goods.goods)
        }

        // Two columns: the left item gets the wide outer padding on its start, the right one on its end
        when (position % 2) {
            0 -> {
                holder.itemView.setPadding(
                    holder.itemView.context.dpToPx(20),
                    0,
                    holder.itemView.context.dpToPx(5),
                    holder.itemView.context.dpToPx(20)
                )
            }
            1 -> {
                holder.itemView.setPadding(
                    holder.itemView.context.dpToPx(5),
                    0,
                    holder.itemView.context.dpToPx(20),
                    holder.itemView.context.dpToPx(20)
                )
            }
        }
    }

    private fun onItemClicked(position: Int, view: View) {
        // Ignores a click whose stored position is no longer inside the current list, for example
        // after setItems made the list shorter.
        if (position >= itemCount) {
            return
        }
        clickListener.onItemClick(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val view = GoodsItemView(parent.context, null, 2, false)
        return GoodsViewHolder(view)
    }

    class GoodsViewHolder(val view: GoodsItemView) : RecyclerView.ViewHolder(view) {
        fun bindGoods(goods: SaleGoodsItem) {
            view.setGoodsInfo(goods)
        }
    }
}
