package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import androidx.recyclerview.widget.RecyclerView

/** The beauty-content list's adapter: its rows are [items], in their order; subclasses make the rows. */
abstract class ValraZoPlusItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<Any?> = mutableListOf()

    override fun getItemCount(): Int = items.size
}
