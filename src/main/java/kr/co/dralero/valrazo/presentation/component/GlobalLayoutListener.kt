package kr.co.dralero.valrazo.presentation.component

import android.view.View
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.RadioGroup

/**
 * After a layout pass, scrolls the tab row so that the tab at [position] sits in the middle of
 * [tabView] (as far as the row's ends allow).
 */
class GlobalLayoutListener(
    private val group: RadioGroup,
    private val tabView: View,
    private val position: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val tab = group.getChildAt(position) ?: return
        val scrollView = group.parent as? HorizontalScrollView ?: return
        scrollView.smoothScrollTo(tab.left - (tabView.width - tab.width) / 2, 0)
    }
}
