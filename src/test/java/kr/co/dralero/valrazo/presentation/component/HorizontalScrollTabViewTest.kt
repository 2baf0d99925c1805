/*
 * Checks that `HorizontalScrollTabView.setItems` turns labels into `TabItemView` children of a
 * `RadioGroup`, checks the tab at the given index and reports taps by index. `firstRadioGroup`
 * finds the group wherever the view nests it.
 */
package kr.co.dralero.valrazo.presentation.component

import android.widget.RadioGroup
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import kr.co.dralero.valrazo.presentation.view.TabItemView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HorizontalScrollTabViewTest {

    @Test
    fun itemsBecomeTabsWithTheSelectedOneCheckedAndTapsReportTheirIndex() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val view = HorizontalScrollTabView(context, null)
        val taps = mutableListOf<Int>()

        // Selected index 1; the listener's third argument is the tapped tab's index.
        view.setItems(listOf("All", "Skin", "Hair"), 1) { _, _, index -> taps += index }

        val group = firstRadioGroup(view)
        // Each child of the group must be a `TabItemView`, or the cast fails.
        val tabs = (0 until group.childCount).map { group.getChildAt(it) as TabItemView }
        assertEquals(listOf("All", "Skin", "Hair"), tabs.map { it.text.toString() })
        assertEquals(listOf(false, true, false), tabs.map { it.isChecked })

        tabs[2].performClick()
        assertEquals(listOf(2), taps)
    }

    /**
     * Depth-first search. `runCatching` swallows the exception from a branch with no group and
     * moves to the next child, and the exception is thrown only when no branch has one.
     */
    private fun firstRadioGroup(view: android.view.View): RadioGroup {
        if (view is RadioGroup) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) runCatching { return firstRadioGroup(view.getChildAt(i)) }
        }
        throw NoSuchElementException()
    }
}
