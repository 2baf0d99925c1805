package editor

import androidx.recyclerview.widget.RecyclerView

/** The subscribed editors' list adapter: its rows are [items], in their order; subclasses make the rows. */
abstract class SubscribingEditorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<Any?> = mutableListOf()

    override fun getItemCount(): Int = items.size
}
