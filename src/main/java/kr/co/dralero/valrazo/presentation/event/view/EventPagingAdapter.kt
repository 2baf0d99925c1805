/*
 * Each row is a ComposeView whose content is replaced on every bind. PagingDataAdapter supplies
 * the items, and DIFF_CALLBACK decides which rows need a rebind. A bind first reports the
 * impression with its bind position, then sets the content. A tap reads both positions at tap
 * time.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import event.Event
import palette.TextColorTokens
import typography.AppTheme

/**
 * The rows of a paged event list: each event's title and period. A tap hands on the event's id, its
 * place in the list (as shown and in the whole adapter) and the event; a bound row counts as seen.
 */
class EventPagingAdapter(
    private val onClick: (id: Int, position: Int, absolutePosition: Int, event: Event) -> Unit,
    private val onImpression: (id: Int, position: Int) -> Unit,
) : PagingDataAdapter<Event, EventPagingAdapter.EventViewHolder>(DIFF_CALLBACK) {

    class EventViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
        init {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the row detaches, so a recycled row keeps its composition between binds.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder =
        EventViewHolder(ComposeView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // A null item is a placeholder not loaded yet. Its row keeps whatever content it had and
        // reports no impression.
        val event = getItem(position) ?: return
        // Runs on every bind, so a row bound again after scrolling back is counted again.
        onImpression(event.id, position)
        holder.composeView.setContent {
            Column(
                Modifier.fillMaxWidth()
                    .clickable { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onClick(event.id, it, holder.absoluteAdapterPosition, event) } }
                    .padding(horizontal = 20.dp, vertical = 14.dp)
            ) {
                Text(event.title.orEmpty(), style = AppTheme.bodyStyle().textStyle(TextColorTokens.primary))
                // With both dates the text is "start ~ end", with only one it is that date alone,
                // and with neither it is empty and the second Text is skipped.
                val period = listOfNotNull(event.startDate, event.endDate).joinToString(" ~ ")
                if (period.isNotEmpty()) Text(period, style = AppTheme.bodyStyle().textStyle(TextColorTokens.tertiary))
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Event>() {
            // The same id means the same row. Contents use Event's equals, so any changed field
            // rebinds the row.
            override fun areItemsTheSame(oldItem: Event, newItem: Event) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Event, newItem: Event) = oldItem == newItem
        }
    }
}
