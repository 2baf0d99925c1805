/*
 * Binds one recommended goods row: it shows the price info through data binding and turns taps and
 * impressions into ShoppingViewModel events. These events go through the dispatchEvent callback
 * passed to bind. Both events carry the position, goods and priceInfo from that same bind call.
 */
package kr.co.dralero.valrazo.presentation.shopping.adapter

import android.graphics.Paint
import android.view.View
import app.databinding.ItemGoodsBinding
import kr.co.dralero.valrazo.presentation.impression.trackImpression
import kr.co.dralero.valrazo.presentation.shopping.adapter.ShoppingRecommendationAdapter.RecommendationViewHolder
import kr.co.dralero.valrazo.presentation.shopping.viewmodel.ShoppingViewModel
import model.PriceInfo
import model.ShoppingRecommendationItem
import mvi.MviState

class GoodsItemViewHolder(
    private val binding: ItemGoodsBinding
) : RecommendationViewHolder(binding.root) {

    init {
        // Set once when the holder is created; the OR keeps any flags already on the paint and
        // adds the strike-through, which stays in place across rebinds.
        binding.originalPriceText.paintFlags = binding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun bind(
        position: Int,
        item: ShoppingRecommendationItem.Goods,
        dispatchEvent: (MviState) -> Unit
    ) {
        setPriceInfo(item.priceInfo)
        // Each bind replaces the previous click listener, so a recycled row reports only its
        // latest item.
        binding.root.setOnClickListener { handleClick(dispatchEvent, position, item, it) }
        binding.root.trackImpression {
            dispatchEvent(
                ShoppingViewModel.Event.GoodsImpression(
                    position,
                    item.goods,
                    item.priceInfo
                )
            )
        }
    }

    private fun setPriceInfo(priceInfo: PriceInfo?) {
        // A null priceInfo is passed through to the binding as it is.
        binding.setPriceInfo(priceInfo)
    }

    private fun handleClick(
        dispatchEvent: (MviState) -> Unit,
        position: Int,
        item: ShoppingRecommendationItem.Goods,
        view: View,
    ) {
        dispatchEvent(
            ShoppingViewModel.Event.GoodsClick(
                position,
                item.goods,
                item.priceInfo
            )
        )
    }
}
