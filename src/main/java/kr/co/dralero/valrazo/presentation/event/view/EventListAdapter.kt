/*
 * Lists paged events in a RecyclerView, binding each item's data and a formatted period string
 * into a data-bound row layout. PagingDataAdapter supplies items, which may be null placeholders,
 * and DIFF_CALLBACK decides which rows change between pages. onBindViewHolder either fills a row
 * through EventViewHolder.bind, which calls buildPeriodText, or blanks it. Both click paths report
 * to the optional listener with the RecyclerView stored in onAttachedToRecyclerView, so the
 * adapter must be attached before any row is bound or clicked.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.icu.util.Calendar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.EventItemBinding
import event.EventItem
import eventdata.EventItem.EventStatus
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kr.co.dralero.valrazo.presentation.impression.ImpressionTracker

internal class EventListAdapter(private val listener: EventClickListener?) :
    PagingDataAdapter<EventItem, EventListAdapter.EventViewHolder>(DIFF_CALLBACK) {
    /**
     * Set only in onAttachedToRecyclerView; reading it before attachment throws, and the
     * impression and click lambdas read it.
     */
    lateinit var recyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val event = getItem(position)
        // A null item is a paging placeholder that is not loaded yet, so the recycled row is
        // cleared instead of keeping the old event.
        if (event != null) {
            ImpressionTracker.track(holder.binding.root) {
                // The position and event are captured at bind time, not looked up again when the
                // callback runs.
                listener?.onDetailClick(recyclerView, holder.binding.root, position, event)
            }
            holder.bind(event, position)
        } else {
            holder.clear()
        }
    }

    /**
     * A ParseException from either datetime is caught by bind, which then shows an empty period.
     */
    @Throws(ParseException::class)
    private fun buildPeriodText(event: EventItem): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val startDate =
            dateFormat.parse(event.startDatetime) ?: throw ParseException("Start datetime is null", 0)
        val endDate =
            dateFormat.parse(event.endDatetime) ?: throw ParseException("End datetime is null", 0)
        val builder: StringBuilder

        // An open event shows the time left as HTML font-tagged numbers; any other status shows a
        // start-to-end date range.
        if (event.status == EventStatus.OPEN) {
            val now = System.currentTimeMillis()
            // remainTime : msec
            val remainTime = endDate.time - now

            builder = StringBuilder("남은시간")
            // An event already past its end shows only the label with no numbers; exactly zero
            // remaining also produces no numbers below.
            if (remainTime < 0) {
                return builder.toString()
            }

            // calculate remain day, hour, minute
            val d = remainTime / (1000 * 60 * 60 * 24)
            val h = remainTime % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
            val m = remainTime % (1000 * 60 * 60) / (1000 * 60)
            // With under one full minute left, such as 30,000 ms, every part is zero, so this
            // rounds up to one minute instead of showing nothing.
            if (d + h + m < 1 && remainTime % (1000 * 60) > 0) {
                builder.append(" ").append("<font color='#1cbaba'>").append("1").append("</font>").append("분")
            }
            if (d.toInt() != 0) {
                builder.append(" <font color='#1cbaba'>").append(d).append("</font>").append("일")
            }
            if (h.toInt() != 0) {
                builder.append(" <font color='#1cbaba'>").append(h).append("</font>").append("시간")
            }
            if (m.toInt() != 0) {
                builder.append(" <font color='#1cbaba'>").append(m).append("</font>").append("분")
            }
        } else {
            val startDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            // kk prints hours 1–24, so an end at midnight is shown as 24:00.
            val endDateFormat = SimpleDateFormat("yyyy.MM.dd, ~kk:mm", Locale.getDefault())
            builder = StringBuilder()
            val calendar = Calendar.getInstance()
            calendar.time = endDate
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            // An end at 00:00 is moved back one day so that, with the kk pattern, it reads as
            // 24:00 on the previous date rather than the next day.
            if (hour == 0) {
                calendar.add(Calendar.MILLISECOND, -1 * 1000 * 60 * 60 * 24)
            }
            builder.append(startDateFormat.format(startDate))
                .append(" ~ ")
                .append(endDateFormat.format(calendar.time))
                .append("까지")
        }
        return builder.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): EventViewHolder {
        return EventViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_event, parent, false)
        )
    }

    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Requires item_event to be a data-binding layout; the non-null assertion throws
         * otherwise.
         */
        val binding: EventItemBinding = DataBindingUtil.bind(itemView)!!

        fun bind(event: EventItem, position: Int) {
            binding.event = event
            var period = "" // may contain HTML <font> tags

            try {
                period = buildPeriodText(event)
            } catch (parseException: ParseException) {
                // nothing to do
            }

            binding.period = period
            // Applies the new values right away so a recycled row never shows the previous event's
            // data for a frame.
            binding.executePendingBindings()
            itemView.setOnClickListener { view -> listener?.onItemClick(recyclerView, view, position, event) }
        }

        fun clear() {
            binding.event = null
            binding.period = null
            binding.executePendingBindings()
        }
    }

    interface EventClickListener {
        fun onDetailClick(
            parent: ViewGroup,
            view: View,
            position: Int,
            eventItem: EventItem,
        )
        fun onItemClick(parent: ViewGroup, view: View, position: Int, eventItem: EventItem)
    }

    companion object {
        /**
         * Rows with the same id are the same item; they are redrawn only when the EventItem values
         * are not equal.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EventItem>() {
            override fun areItemsTheSame(oldItem: EventItem, newItem: EventItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: EventItem, newItem: EventItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
