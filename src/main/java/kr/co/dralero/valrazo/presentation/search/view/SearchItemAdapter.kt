package kr.co.dralero.valrazo.presentation.search.view

import androidx.recyclerview.widget.RecyclerView

/** A search result list's adapter: its rows are [items], in their order; subclasses make the rows. */
abstract class SearchItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<Any?> = mutableListOf()

    override fun getItemCount(): Int = items.size
}
