/*
 * Wraps a MatchedProductsView as a RecyclerView item, forwarding skin, products and both click
 * callbacks on each bind.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend

import androidx.recyclerview.widget.RecyclerView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.matchedProducts.MatchedProductsView
import product.AwardProduct

class MatchedProductsViewHolder(val view: MatchedProductsView) : RecyclerView.ViewHolder(view) {
    fun bind(
        skin: String?,
        products: List<AwardProduct>,
        onTitleClick: () -> Unit,
        onCompareClick: (Int) -> Unit,
    ) {
        with(view) {
            bind(skin, products)
            setOnTitleClick(onTitleClick)
            // The view hands back the clicked product, and only its id reaches the caller.
            setOnCompareClick { onCompareClick(it.id) }
        }
    }
}
