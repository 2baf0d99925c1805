/*
 * Each holder inflates the row layout once and wraps it in its data binding. A bind hands the
 * row's EventInfo to that binding and applies it at once. The row count follows the list given at
 * construction, which the adapter never changes.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAdeventInfoBinding
import event.EventInfo
import resources.LayoutIds

/** The rows of an ad event's text info, one [EventInfo] a row. */
class EventInfoAdapter(private val eventInfos: List<EventInfo>) : RecyclerView.Adapter<EventInfoAdapter.InfoViewHolder>() {

    class InfoViewHolder(val binding: ItemAdeventInfoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InfoViewHolder(
        ItemAdeventInfoBinding.bind(LayoutInflater.from(parent.context).inflate(LayoutIds.item_adevent_info, parent, false))
    )

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        holder.binding.setInfo(eventInfos[position])
        /**
         * Applies the binding now, not on the next frame, so a recycled row is measured with its
         * new info rather than the last row's.
         */
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = eventInfos.size
}
