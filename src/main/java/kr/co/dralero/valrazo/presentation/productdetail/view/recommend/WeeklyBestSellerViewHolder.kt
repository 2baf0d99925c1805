/*
 * Holds a WeeklyBestSellerView as a RecyclerView item and forwards the category and goods list to
 * it on bind.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend

import androidx.recyclerview.widget.RecyclerView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.weeklyBestSeller.WeeklyBestSellerView
import entity.BestSellerCategory
import br.SaleGoodsItem as BestSeller

/**
 * 주간 베스트셀러 리스트를 보여주는 뷰의 View holder
 */
class WeeklyBestSellerViewHolder(
    val view: WeeklyBestSellerView
) : RecyclerView.ViewHolder(view) {

    fun bind(bestSellerCategory: BestSellerCategory?, goodsList: List<BestSeller>) {
        // A null category is passed through unchanged.
        view.bind(bestSellerCategory, goodsList)
    }

}
