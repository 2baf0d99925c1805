package kr.co.dralero.valrazo.presentation.common.adapter

import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose rows are [items], in their order; subclasses make the rows. */
abstract class CommonItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<Any?> = mutableListOf()

    override fun getItemCount(): Int = items.size
}
