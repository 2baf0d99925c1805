/*
 * Lists award years in a RecyclerView and marks each row whose id equals selectedId. selectedId is
 * fixed when the adapter is constructed, so showing a different selection needs a new adapter.
 * Submitted lists are diffed by id, then by equality. Tapping a row passes that row's AwardYear to
 * clickEvent.
 */
package kr.co.dralero.valrazo.presentation.award.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAwardYearBinding
import kr.co.dralero.valrazo.domain.award.model.AwardYearEntity as AwardYear
import resources.LayoutIds

internal class AwardYearAdapter(
    private val selectedId: Int,
    private val clickEvent: (AwardYear) -> Unit
) : ListAdapter<AwardYear, AwardYearAdapter.YearViewHolder>(yearDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_award_year, parent, false)
        return YearViewHolder(view)
    }

    override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // Selection is decided at bind time by comparing ids. Zero rows are marked when no id
        // matches, and several rows are marked if ids repeat.
        holder.bind(item, item.id == selectedId, clickEvent)
    }

    internal class YearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = DataBindingUtil.bind<ItemAwardYearBinding>(itemView)!!

        fun bind(year: AwardYear, isSelected: Boolean, clickEvent: (AwardYear) -> Unit) {
            binding.year = year.year.toString()
            binding.selected = isSelected
            // The listener is replaced on every bind, so a recycled view reports the year it
            // currently shows.
            binding.root.setOnClickListener { clickEvent(year) }
        }
    }

    private class YearDiffCallback : DiffUtil.ItemCallback<AwardYear>() {

        override fun areItemsTheSame(oldItem: AwardYear, newItem: AwardYear): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AwardYear, newItem: AwardYear): Boolean {
            return oldItem == newItem
        }
    }

    private companion object {
        val yearDiffCallback = YearDiffCallback()
    }
}
