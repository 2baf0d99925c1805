/*
 * Shows a fixed list of strings as tappable rows and marks at most one of them, the row at
 * selectedPosition, with a check icon and its own background colour. Each view holder sets its
 * click handler once, when it is created, and reads the current adapter position at tap time. The
 * optional listener then gets the adapter, the tapped view and that position, and can fetch the
 * row text through getOption.
 */
package kr.co.dralero.valrazo.presentation.common.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemOptionBinding

class OptionListAdapter(
    private val options: List<String>,
    private val selectedPosition: Int,
    private val listener: OptionClickListener?
) :
    RecyclerView.Adapter<OptionListAdapter.OptionViewHolder>() {

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until the list size.
     */
    fun getOption(position: Int): String {
        return options[position]
    }

    interface OptionClickListener {
        fun onCancel()
        fun onOptionClick(adapter: OptionListAdapter, view: View, position: Int)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    inner class OptionViewHolder(val binding: ItemOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.container.setOnClickListener {
                // adapterPosition is -1 while the row is being removed or is not yet laid out, so
                // a tap then is dropped instead of passing an invalid index.
                if (adapterPosition != -1) {
                    listener?.onOptionClick(this@OptionListAdapter, it, adapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding =
            ItemOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // A negative selectedPosition marks no row. The else branch resets recycled holders, so a
        // reused view never keeps a stale check icon or background.
        if (selectedPosition > -1 && position == selectedPosition) {
            holder.binding.checkIcon.visibility = View.VISIBLE
            holder.binding.container.setBackgroundColor(Color.parseColor("#fafafa"))
        } else {
            holder.binding.checkIcon.visibility = View.GONE
            holder.binding.container.setBackgroundColor(Color.WHITE)
        }
        holder.binding.titleText.text = options[position]
    }
}
