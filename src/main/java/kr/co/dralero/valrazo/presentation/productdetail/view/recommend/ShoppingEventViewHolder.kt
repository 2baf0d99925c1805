/*
 * Holds a ShoppingEventView as a RecyclerView item and binds by assigning the event to its data
 * property.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend

import androidx.recyclerview.widget.RecyclerView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.shoppingEvent.ShoppingEventView
import ar.ShoppingEvent

/**
 * 쇼핑이벤트 정보를 보여주는 View의 View Holder.
 */
class ShoppingEventViewHolder(
    val view: ShoppingEventView
) : RecyclerView.ViewHolder(view) {

    fun bind(event: ShoppingEvent) {
        view.data = event
    }
}
