package kr.co.dralero.valrazo.presentation.common.adapter

import android.widget.BaseAdapter

/**
 * A list-view adapter over [items] in their order: row `n` is `items[n]`, with `n` as its id.
 * Subclasses make the rows; the caller's list is held as it is, so later changes to it show after
 * notifyDataSetChanged.
 */
abstract class WinnerAdapter(private val items: MutableList<*>) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any? = items[position]

    override fun getItemId(position: Int): Long = position.toLong()
}
