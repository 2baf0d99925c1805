/*
 * Holds a RelativeProductsView as a RecyclerView item, passing it a RecommendationState on bind.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend

import androidx.recyclerview.widget.RecyclerView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.relativeProducts.RelativeProductsView
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RecommendationState

/** 연관 상품 추천을 보여주는 뷰의 View holder */
class RelativeProductsViewHolder(
    private val view: RelativeProductsView,
) : RecyclerView.ViewHolder(view) {
    fun bind(recommendation: RecommendationState) {
        // Runs on each bind, recycled holders included, so the state is pushed every time and not
        // only at creation.
        view.updateRecommendation(recommendation)
    }
}
