/*
 * Checks the trackImpression extension on plain views inside a Robolectric activity. Each test
 * adds a 100 by 100 child to a root FrameLayout, registers a counting callback, then drives frames
 * with draw() and reads the count. Together the tests require that a callback fires once per view,
 * waits while the view is GONE, and that registering a second callback replaces the first.
 */
package kr.co.dralero.valrazo.presentation.impression

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ImpressionTrackerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val root = FrameLayout(activity).also { activity.setContentView(it) }

    private fun addChild(visibility: Int = View.VISIBLE) = View(activity).also {
        it.visibility = visibility
        root.addView(it, ViewGroup.LayoutParams(100, 100))
    }

    /**
     * Forces one frame. It requests a layout, idles the main looper so the layout pass runs, then
     * fires the pre-draw listeners directly instead of waiting for a real frame. Counts are read
     * only after this whole sequence.
     */
    private fun draw() {
        root.requestLayout()
        ShadowLooper.idleMainLooper()
        root.viewTreeObserver.dispatchOnPreDraw()
    }

    @Test
    fun shownViewReportsOnceOnly() {
        val view = addChild()
        var impressions = 0
        view.trackImpression { impressions++ }

        draw()
        draw()

        assertEquals(1, impressions)
    }

    @Test
    fun hiddenViewReportsWhenItIsShown() {
        val view = addChild(View.GONE)
        var impressions = 0
        view.trackImpression { impressions++ }

        draw()
        assertEquals(0, impressions)

        view.visibility = View.VISIBLE
        draw()
        assertEquals(1, impressions)
    }

    @Test
    fun trackingAgainReplacesTheEarlierCallback() {
        val view = addChild(View.GONE)
        val reported = mutableListOf<String>()
        view.trackImpression { reported += "first" }
        view.trackImpression { reported += "second" }

        view.visibility = View.VISIBLE
        draw()

        assertEquals(listOf("second"), reported)
    }
}
