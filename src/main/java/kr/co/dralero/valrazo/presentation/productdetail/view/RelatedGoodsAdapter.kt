/*
 * Lists related goods for sale in a RecyclerView and marks the row at selectedPosition. The
 * adapter keeps its own mutable list and replaces it wholesale in submitList. Each bind sets the
 * row's goods and price, its selected state, its click listener and its impression tracker, and
 * the row's position and goods are passed to the optional callbacks.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RelatedGoodsItemBinding
import goods.Goods
import kr.co.dralero.valrazo.presentation.impression.trackImpression
import br.SaleGoodsItem

/**
 * The default of -1 matches no row, so no item is shown as selected.
 */
class RelatedGoodsAdapter(
    val selectedPosition: Int = -1,
    private val onGoodsImpression: ((Int, Goods) -> Unit)? = null,
    private val onGoodsClick: ((Int, Goods) -> Unit)? = null
) : RecyclerView.Adapter<RelatedGoodsAdapter.GoodsViewHolder>() {

    private val goods = mutableListOf<SaleGoodsItem>()

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        // getOrNull skips binding when the position is outside the current list.
        goods.getOrNull(position)?.let {
            holder.bind(
                selectedPosition,
                position,
                it,
                onGoodsClick,
                onGoodsImpression
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GoodsViewHolder {
        return GoodsViewHolder(
            RelatedGoodsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return goods.size
    }

    fun submitList(items: List<SaleGoodsItem>) {
        // :TODO DiffUtil 사용 필요
        val initialSize = itemCount
        goods.clear()
        goods.addAll(items)
        // Notifies over the larger of the old and new sizes, e.g. old 5 and new 3 notifies 0 until
        // 5, so that rows removed by the shrink are covered too.
        notifyItemRangeChanged(0, initialSize.coerceAtLeast(itemCount))
    }

    class GoodsViewHolder(val binding: RelatedGoodsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            selectedPosition: Int,
            position: Int,
            relatedGoods: SaleGoodsItem,
            onClick: ((Int, Goods) -> Unit)?,
            onImpression: ((Int, Goods) -> Unit)?
        ) = binding.run {

            goods = relatedGoods.goods
            price = relatedGoods.price

            // Selection is by position, not by goods identity.
            val selected = position == selectedPosition

            root.isSelected = selected
            ivSelected.visibility = if (selected) View.VISIBLE else View.GONE

            // The listener and the impression tracker are attached again on every bind, so they
            // always use this bind's position and goods.
            root.setOnClickListener {
                onClick?.invoke(position, relatedGoods.goods)
            }

            root.trackImpression {
                onImpression?.invoke(position, relatedGoods.goods)
            }
        }
    }
}
