/*
 * Tests ReviewDialogs through Robolectric's dialog and toast shadows. The review menu opens only
 * for the review's writer, and its rows call the menu callback. The like and edit checks return
 * false, with a toast giving the reason, when the users do not fit.
 */
package kr.co.dralero.valrazo.presentation.common.custom

import androidx.activity.ComponentActivity
import kr.co.dralero.valrazo.presentation.common.popup.OptionListPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import resources.StringResources

@RunWith(RobolectricTestRunner::class)
class ReviewDialogsTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    private val menuCallback = object : ReviewActions.ReviewMenuCallback {
        override fun onEdit() { calls += "edit" }
        override fun onDelete() { calls += "delete" }
    }

    @Test
    fun onlyTheWriterGetsTheMenuWhoseRowsEditThenDelete() {
        ReviewDialogs.showReviewMenu(activity, "reader", "writer", menuCallback)
        // No dialog has been shown in this test yet, so null means the reader got no menu.
        assertNull(ShadowDialog.getLatestDialog())

        ReviewDialogs.showReviewMenu(activity, "writer", "writer", menuCallback)
        val menu = ShadowDialog.getLatestDialog() as OptionListPopup
        assertTrue(menu.isShowing)
        // Row 1 calls onDelete and dismisses the popup.
        menu.performItemClick(1)
        assertFalse(menu.isShowing)
        // Row 0 of a freshly built menu calls onEdit, which is why "edit" follows "delete" in
        // calls.
        ReviewDialogs.buildReviewMenu(activity, menuCallback).performItemClick(0)
        assertEquals(listOf("delete", "edit"), calls)
    }

    @Test
    fun ownReviewCannotBeLikedAndOthersCannotEdit() {
        // Liking needs two different users; editing needs the same user. Each refusal shows its
        // own string as a toast.
        assertFalse(ReviewDialogs.checkCanLike(activity, "u1", "u1"))
        assertEquals(activity.getString(StringResources.review_like_fail), ShadowToast.getTextOfLatestToast())
        assertTrue(ReviewDialogs.checkCanLike(activity, "u1", "u2"))

        assertFalse(ReviewDialogs.checkReviewWriter(activity, "u1", "u2"))
        assertEquals(activity.getString(StringResources.review_writer_mismatched), ShadowToast.getTextOfLatestToast())
        assertTrue(ReviewDialogs.checkReviewWriter(activity, "u1", "u1"))
    }
}
