package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import androidx.recyclerview.widget.RecyclerView
import model.HwaHaePlusItem

/** The beauty-content items' adapter: its rows are the items added, in their order; subclasses make the rows. */
abstract class ValraZoPlusListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected val items: MutableList<HwaHaePlusItem> = mutableListOf()

    fun clearItems() = items.clear()

    fun addItem(item: HwaHaePlusItem) {
        items.add(item)
    }

    override fun getItemCount(): Int = items.size
}
