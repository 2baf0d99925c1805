/*
 * Checks two things about AlertDialogBuilder. Data put on the builder reaches the clicked button's
 * listener, along with the button id, and the dialog closes afterwards. A dialog given only a
 * message and a listener shows a positive button that runs that listener. Each click is followed
 * by idling the main looper, so any posted handling finishes before the asserts.
 */
package kr.co.dralero.valrazo.presentation.dialog

import android.app.Activity
import android.content.DialogInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AlertDialogBuilderTest {

    /**
     * Sets an AppCompat theme on the plain activity, so the builder's dialog is created under that
     * theme.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }

    @Test
    fun positiveButtonGetsTheDataPutOnTheBuilder() {
        var received: Any? = null
        var which = 0
        val dialog = AlertDialogBuilder(activity)
            .putData("comment", "c-1")
            .setMessage("Delete?")
            .setPositiveButton("Yes") { _, button, data -> received = data["comment"]; which = button }
            .setNegativeButton("No", null)
            .show()

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets posted click handling and dismissal run before the checks on what was received and
        // on isShowing.
        ShadowLooper.idleMainLooper()

        assertEquals("c-1", received)
        assertEquals(DialogInterface.BUTTON_POSITIVE, which)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun messageOnlyDialogGetsAnOkButtonThatRunsItsListener() {
        var confirmed = false
        val dialog = AlertDialogBuilder(activity).setMessage("Saved").setListener { _, _, _ -> confirmed = true }.show()

        val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // takeIf turns a button that is not visible into null, so a hidden button counts as
        // absent. This line requires a shown OK button; the next requires that no negative button
        // is shown.
        assertNotNull(ok?.takeIf { it.visibility == android.view.View.VISIBLE })
        assertNull(dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.takeIf { it.visibility == android.view.View.VISIBLE })
        ok.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(true, confirmed)
    }
}
