package app

import android.view.View
import android.view.ViewGroup

/** A tap on the row [view] at [index] of the list [parent] (the event apply form's option rows). */
interface TabItemClickListener {
    fun onItemClick(parent: ViewGroup, view: View, index: Int)
}
