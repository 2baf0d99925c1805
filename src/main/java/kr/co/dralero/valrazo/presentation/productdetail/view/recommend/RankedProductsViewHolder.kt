/*
 * Holds a RankedProductsView as a RecyclerView item; binding passes all four values straight to
 * the view unchanged.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend

import androidx.recyclerview.widget.RecyclerView
import product.AwardProduct
import ranking.ProductRanking
import unnamed.RankedProductsView

/**
 * 피부타입 제품 랭킹 리스트를 보여주는 뷰의 View holder
 */
class RankedProductsViewHolder(
    val view: RankedProductsView
) : RecyclerView.ViewHolder(view) {

    fun bind(
        skinType: String?,
        skinNick: String?,
        products: List<AwardProduct>,
        ranking: ProductRanking
    ) {
        // A null skinType or skinNick passes through unchanged.
        view.bind(skinType, skinNick, products, ranking)
    }
}
