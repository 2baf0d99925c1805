/*
 * Adds label taps to the base adapter, using each item's ad index as its id and its query string
 * as its label. getView writes the row position into the label view's tag. A tap reads that
 * position back, looks up the item, and passes both to the listener given to setClickListener.
 */
package kr.co.dralero.valrazo.presentation.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kr.co.dralero.valrazo.data.model.SearchQuery

abstract class ClickableSearchQueryAdapter(
    context: Context,
    layoutResId: Int,
    impressionCallback: ((Int, Int) -> Unit)? = null
) :
    AbsSearchQueryAdapter(context, layoutResId, impressionCallback) {

    private var clickListener: OnQueryClickListener? = null

    override fun getQueryId(item: SearchQuery?) = item?.getAdIndex()

    override fun getQueryLabel(item: SearchQuery?) = item?.getQuery()

    interface OnQueryClickListener {
        fun onQueryClick(query: SearchQuery, position: Int)
    }

    private fun onItemClick(v: View?) {
        if (clickListener == null) return
        val index = v!!.tag as Int
        // If the position no longer maps to an item, the tap is ignored.
        val item = getItem(index) ?: return
        clickListener?.onQueryClick(item, index)
    }

    fun setClickListener(listener: OnQueryClickListener?) {
        clickListener = listener
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v =
            super.getView(position, convertView, parent)
        val holder = v.tag as ViewHolder
        holder.queryText?.tag = position
        holder.queryText?.setOnClickListener(this::onItemClick)
        return v
    }
}
