package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import contents.HwahaePlusContent

/**
 * The contents' grid of an editor's page: a row shows a content's title, and a tap hands the content
 * and its place to [listener]. [adListener] takes the taps on advertised contents, which the list
 * does not hold here.
 */
class ValraZoPlusContentAdapter(
    private val listener: ItemClickListener,
    private val adListener: ItemClickListener?,
) : ValraZoPlusItemAdapter() {

    /** A tap on a content of the list. */
    interface ItemClickListener {
        fun onItemClick(item: HwahaePlusContent, index: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            minLines = 2
            setPadding(0, 24, 0, 24)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val content = items[position] as HwahaePlusContent
        (holder.itemView as TextView).text = content.title
        holder.itemView.setOnClickListener { listener.onItemClick(content, holder.bindingAdapterPosition) }
    }
}
