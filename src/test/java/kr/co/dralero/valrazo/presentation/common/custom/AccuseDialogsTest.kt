/*
 * Tests two checks of AccuseDialogs through Robolectric's toast shadow. A user cannot report
 * content they wrote. Loaded report reasons reach the callback together with the target id, while
 * a failed load only shows the error's message as a toast.
 */
package kr.co.dralero.valrazo.presentation.common.custom

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kr.co.dralero.valrazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ui.AuthRequest

@RunWith(RobolectricTestRunner::class)
class AccuseDialogsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun writerCannotReportOwnPostOthersCan() {
        assertTrue(AccuseDialogs.canAccuse(context, "reader", "writer"))
        // An allowed report shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast())

        assertFalse(AccuseDialogs.canAccuse(context, "writer", "writer"))
        assertEquals(context.getString(R.string.accuse_self_fail), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loadedReasonsReachBlockWithTargetIdFailureShowsMessage() {
        var got: Pair<Int, List<String>>? = null
        // On success the block receives the target id 7 and the reasons list as loaded.
        AccuseDialogs.handleAccuseReasons(context, 7, AuthRequest.success(listOf("spam"))) { id, reasons -> got = id to reasons }
        assertEquals(7 to listOf("spam"), got)

        got = null
        // The type argument is given explicitly because an error result carries no list to infer
        // it from.
        AccuseDialogs.handleAccuseReasons<String>(context, 7, AuthRequest.error(IllegalStateException("offline"))) { id, reasons ->
            got = id to reasons
        }
        assertNull(got)
        assertEquals("offline", ShadowToast.getTextOfLatestToast())
    }
}
