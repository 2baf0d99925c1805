package kr.co.dralero.valrazo.presentation.productexplore

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.presentation.productexplore.model.Sort
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sort sheet of a product list: the picked sort goes to the list's listener and the sheet closes. */
@RunWith(RobolectricTestRunner::class)
class ProductSortBottomSheetTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun aPickedSortIsHandedToTheListerAndTheSheetCloses() {
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        val activity = host.get()
        val picked = mutableListOf<Sort>()
        val sorts = listOf(Sort(0, "Popular", null), Sort(1, "Newest", Sort.ToolTip("New", "The newest first")))
        val sheet = ProductSortBottomSheet.newInstance(sorts, 0, object : ProductSortBottomSheet.OnChangeSortListener {
            override fun onSortChanged(sort: Sort) {
                picked += sort
            }
        })
        sheet.show(activity.supportFragmentManager, "sort")
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Newest").fetchSemanticsNodes().isNotEmpty() }

        // The sheet slides in: its option is tapped through its click action, not at a position that may still move.
        rule.onNodeWithText("Newest").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()

        assertEquals(listOf(sorts[1]), picked)
        assertFalse(sheet.isAdded)
        host.close()
        shadowOf(Looper.getMainLooper()).idle() // what closing left pending (a dropped Compose frame stalls later classes' screens)
    }
}
