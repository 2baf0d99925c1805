/*
 * Extends the clickable adapter with a delete button on each row, tagged with that row's position
 * in getView. A delete tap first tells the listener the position and then removes the item, so the
 * listener runs while the item is still in the adapter.
 */
package kr.co.dralero.valrazo.presentation.search

import android.content.Context
import android.view.View
import android.view.ViewGroup

class DeletableSearchQueryAdapter(
    context: Context,
    layoutResource: Int,
) : ClickableSearchQueryAdapter(context, layoutResource) {

    private var deleteListener: OnQueryDeleteListener? = null

    interface OnQueryDeleteListener {
        fun onQueryDeleted(position: Int)
    }

    private fun onDeleteClick(v: View) {
        val index = v.tag as Int
        deleteListener?.onQueryDeleted(index)
        // ArrayAdapter.remove notifies the list by default, so rows rebind and their position tags
        // are refreshed.
        this.remove(getItem(index))
    }

    fun setDeleteListener(listener: OnQueryDeleteListener) {
        deleteListener = listener
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val holder = view.tag as ViewHolder
        holder.deleteButton?.tag = position
        bindDeleteButton(holder)
        return view
    }

    private fun bindDeleteButton(holder: ViewHolder) {
        holder.deleteButton?.setOnClickListener(this::onDeleteClick)
    }
}
