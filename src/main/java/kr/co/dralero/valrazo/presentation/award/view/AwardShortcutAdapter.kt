/*
 * ListAdapter for award shortcut tiles that diffs each submitted list with DIFF_CALLBACK on a
 * background thread. Each holder binds the title, image URL, label text and selection state onto a
 * data-bound layout. It reports the shortcut id through the click callback passed to the
 * constructor.
 */
package kr.co.dralero.valrazo.presentation.award.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AwardShortcutBinding
import model.AwardShortcut
import resources.LayoutIds

class AwardShortcutAdapter(
    private val clickEvent: (Int) -> Unit
) : ListAdapter<AwardShortcut, AwardShortcutAdapter.ShortcutViewHolder>(DIFF_CALLBACK) {

    private fun bindItem(holder: ShortcutViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it, clickEvent) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_award_shortcut_light_mode, parent,false)
        return ShortcutViewHolder(view)
    }

    override fun onBindViewHolder(holder: ShortcutViewHolder, position: Int) {
        bindItem(holder, position)
    }

    class ShortcutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The layout is inflated with LayoutInflater, so the binding is attached afterwards; the
         * !! throws if the layout is not a data binding layout.
         */
        private val binding = DataBindingUtil.bind<AwardShortcutBinding>(itemView)!!

        fun bind(awardShortcut: AwardShortcut, clickEvent: (Int) -> Unit) {

            binding.apply {
                setTitle(awardShortcut.title)
                setImageUrl(awardShortcut.imageUrl)
                // A shortcut with no label passes null text to the binding.
                setLabel(awardShortcut.label?.text)
                setSelected(awardShortcut.isSelected)
                root.setOnClickListener { clickEvent(awardShortcut.id) }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<AwardShortcut>() {
                // Rows are matched by id, and a matched row is rebound only when equals reports a
                // change.
                override fun areItemsTheSame(oldItem: AwardShortcut, newItem: AwardShortcut) =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(oldItem: AwardShortcut, newItem: AwardShortcut) =
                    oldItem == newItem
            }
    }
}
