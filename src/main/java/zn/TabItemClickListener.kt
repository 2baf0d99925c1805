package zn

import android.widget.RadioGroup
import kr.co.dralero.valrazo.presentation.view.TabItemView

/** A tap on the tab [item] at [index] of [group]. */
fun interface TabItemClickListener {
    fun onTabClick(group: RadioGroup, item: TabItemView, index: Int)
}
