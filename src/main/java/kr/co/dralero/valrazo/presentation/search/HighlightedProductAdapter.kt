/*
 * Shows product cards whose name text is rebuilt from the current highlight pattern. getView lets
 * ProductCardAdapter build the card, then replaces the name with HighlightUtil's result parsed as
 * HTML. It also sends row taps to the click callback with the item and its position.
 * setHighlightRegexp stores a new pattern and redraws the rows.
 */
package kr.co.dralero.valrazo.presentation.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import kr.co.dralero.valrazo.presentation.common.adapter.ProductCardAdapter
import kr.co.dralero.valrazo.presentation.util.HighlightUtil
import product.AwardProduct
import res.R

class HighlightedProductAdapter(
    context: Context,
    data: ArrayList<AwardProduct>,
    private val itemClickListener: ((AwardProduct, Int) -> Unit)?,
) : ProductCardAdapter(context, data) {

    /**
     * Stays null until setHighlightRegexp is first called.
     */
    private var highlightRegexp: String? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = super.getView(position, convertView, parent)
        val item = getItem(position) as AwardProduct

        val label = HighlightUtil.highlight(item.getName(), highlightRegexp)
        // Flag 0 parses the label in HtmlCompat's legacy mode.
        view.findViewById<TextView>(R.id.product_name).text = HtmlCompat.fromHtml(label, 0)

        view.setOnClickListener {
            itemClickListener?.invoke(item, position)
        }

        return view
    }


    fun setHighlightRegexp(regexp: String) {
        highlightRegexp = regexp
        notifyDataSetChanged()
    }
}
