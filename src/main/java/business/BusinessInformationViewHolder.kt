/*
 * Binds a recycler row by handing the seller's business information and the fold listener to its
 * view.
 */
package business

import androidx.recyclerview.widget.RecyclerView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.businessInformation.BusinessInformationView
import oq.BusinessInfo

/** The seller's business information; [onExtend] hears it unfold and fold. */
class BusinessInformationViewHolder(private val view: BusinessInformationView) : RecyclerView.ViewHolder(view) {
    fun bind(isGoods: Boolean, info: BusinessInfo, onExtend: (Boolean) -> Unit) {
        view.bind(isGoods, info)
        // The listener is set again on each bind, so a recycled row calls the callback of the row
        // it now shows.
        view.setOnBusinessExtendListener(onExtend)
    }
}
