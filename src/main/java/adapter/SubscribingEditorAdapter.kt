/*
 * Shows a list of editors as rows and hands their taps back to an EditorItemListener. setItems
 * replaces the whole content and redraws every row. onCreateViewHolder inflates
 * item_subscribing_editor. onBindViewHolder fills the row's views from the editor at that position
 * and sets the row and button taps, which reach the listener with that editor.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.dralero.valrazo.data.hwahaeplus.model.Editor
import listener.EditorItemListener
import resources.R

/** The subscribed editors' rows: name, description and the subscribe button, which shows the state. */
class SubscribingEditorAdapter(
    private val items: MutableList<Editor>,
    private val listener: EditorItemListener,
) : RecyclerView.Adapter<SubscribingEditorAdapter.ViewHolder>() {

    /**
     * Looks up the three views once per inflated row, so each later bind only sets their content.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.editor_name)
        val description: TextView = view.findViewById(R.id.editor_description)
        val subscribe: TextView = view.findViewById(R.id.subscribe_button)
    }

    /** Shows [editors] (the binding hands them over each time they change). */
    fun setItems(editors: List<Editor>?) {
        // Empties the very list handed to the constructor, since items keeps that reference; a
        // null editors leaves the list empty.
        items.clear()
        editors?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_subscribing_editor, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val editor = items[position]
        holder.name.text = editor.name
        holder.description.text = editor.description
        holder.subscribe.setText(if (editor.isSubscribed) R.string.editor_subscribed else R.string.subscribe)
        holder.subscribe.isSelected = editor.isSubscribed
        // Listeners are set again on every bind. The position is read at tap time, so it follows
        // moves made after binding, while editor stays the one bound here.
        holder.itemView.setOnClickListener { listener.onItemClick(it, holder.bindingAdapterPosition, editor) }
        holder.subscribe.setOnClickListener { listener.onSubscribeToggle(it, holder.bindingAdapterPosition, editor) }
    }
}
