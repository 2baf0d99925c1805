/*
 * Supplies one header row to a RecyclerView, built in code: a count text that takes the leftover
 * width and a sort text at the end. The setters only store values, which appear on the next bind.
 * A bind while hidden sets the row to GONE and zero height.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The product tab's header row above the products: the total count and the current order, whose
 * tap opens the sort sheet. Hidden (no height) while a search is loading or found nothing.
 */
class ProductSearchHeaderAdapter(private val onSortClick: () -> Unit) :
    RecyclerView.Adapter<ProductSearchHeaderAdapter.HeaderViewHolder>() {

    private var isHeaderVisible = false
    private var hasNext = false
    private var totalCount = 0
    private var sortName = ""

    fun setHeaderVisible(visible: Boolean) {
        isHeaderVisible = visible
    }

    /** Whether more pages follow the loaded ones. */
    fun setHasNext(hasNext: Boolean) {
        this.hasNext = hasNext
    }

    fun setTotalCount(count: Int) {
        totalCount = count
    }

    fun setSortName(name: String) {
        sortName = name
    }

    class HeaderViewHolder(val root: LinearLayout, val count: TextView, val sort: TextView) : RecyclerView.ViewHolder(root)

    /**
     * Always one row; visibility decides whether it shows.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val context = parent.context
        val count = TextView(context).apply {
            // Width 0 with weight 1 makes the count fill the remaining width, pushing the sort
            // text to the end.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        val sort = TextView(context).apply { gravity = Gravity.END }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(40, 24, 40, 24)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(count)
            addView(sort)
        }
        return HeaderViewHolder(root, count, sort)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.root.visibility = if (isHeaderVisible) View.VISIBLE else View.GONE
        // Height is set together with visibility, so a hidden row takes no space in the list.
        holder.root.layoutParams.height = if (isHeaderVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        holder.count.text = "\ucd1d ${totalCount}\uac1c"
        holder.sort.text = sortName
        // Set on every bind, replacing the previous listener; a tap calls the constructor's
        // callback.
        holder.sort.setOnClickListener { onSortClick() }
    }
}
