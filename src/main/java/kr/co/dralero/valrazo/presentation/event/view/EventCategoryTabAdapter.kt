/*
 * Each tab is a plain TextView built in code and styled at bind time by whether its category index
 * equals selectedIndex. The selection is kept as a category index (tab.index), not an adapter
 * position. A tap turns the position into tabs[at].index before storing it, but reports the raw
 * position to optionListener. Every bind calls tabListener.onTabShown, so a selection, which
 * rebinds all rows, reports the shown tabs again.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import event.EventCategoryTab

/**
 * The event list's category row: one tab a category, the selected one (by its category index)
 * filled. A tab is reported to [tabListener] when it is shown; a tap selects it and reports its
 * position to [optionListener].
 */
internal class EventCategoryTabAdapter(
    private val tabs: List<EventCategoryTab>,
    private val optionListener: EventStatusListener,
    private val tabListener: EventItemListener,
) : RecyclerView.Adapter<EventCategoryTabAdapter.TabViewHolder>() {

    /**
     * -1 is filled only if some tab's index is -1, so normally no tab is filled until
     * setSelectedIndex is called.
     */
    private var selectedIndex = -1

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        // The whole list is refreshed because both the old and the new selected tab must change
        // style.
        notifyDataSetChanged()
    }

    override fun getItemCount() = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val density = parent.resources.displayMetrics.density
        val view = TextView(parent.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // The dp sizes become pixels by density, and toInt truncates. At density 2.0 this
            // gives 28px left and right and 12px top and bottom.
            setPadding((14 * density).toInt(), (6 * density).toInt(), (14 * density).toInt(), (6 * density).toInt())
        }
        return TabViewHolder(view)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val tab = tabs[position]
        val selected = tab.index == selectedIndex
        holder.view.apply {
            text = tab.name
            setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            setTextColor(if (selected) Color.WHITE else Color.DKGRAY)
            background = GradientDrawable().apply {
                cornerRadius = 16 * resources.displayMetrics.density
                setColor(if (selected) Color.DKGRAY else Color.rgb(0xEE, 0xEE, 0xEE))
            }
            // The listener is set again on each bind. It reads the position when tapped, not the
            // one captured at bind, so a moved row reports where it is now.
            setOnClickListener {
                val at = holder.bindingAdapterPosition
                // NO_POSITION while the row is being removed or the data awaits layout, and such a
                // tap is ignored.
                if (at == RecyclerView.NO_POSITION) return@setOnClickListener
                setSelectedIndex(tabs[at].index)
                optionListener.onStatusChanged(at)
            }
        }
        // Fires on every bind, including rebinds from notifyDataSetChanged and recycling.
        tabListener.onTabShown(tab)
    }

    class TabViewHolder(val view: TextView) : RecyclerView.ViewHolder(view)
}
