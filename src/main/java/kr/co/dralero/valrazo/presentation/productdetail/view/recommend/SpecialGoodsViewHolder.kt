/*
 * Holds a SpecialGoodsView as a RecyclerView item, setting its data to the full goods list on each
 * bind.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend

import androidx.recyclerview.widget.RecyclerView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.specialGoods.SpecialGoodsView
import br.SaleGoodsItem as SpecialGoods

class SpecialGoodsViewHolder(val view: SpecialGoodsView) : RecyclerView.ViewHolder(view) {
    fun bind(goodsList: List<SpecialGoods>) {
        view.data = goodsList
    }
}
