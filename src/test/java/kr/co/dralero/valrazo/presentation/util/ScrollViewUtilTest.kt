/*
 * Tests scrollToView on a NestedScrollView laid out at 400 by 500, holding five fields 300 pixels
 * tall. The view is scrolled so the chosen field's top sits topOffset below the viewport's top.
 */
package kr.co.dralero.valrazo.presentation.util

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ScrollViewUtilTest {

    @Test
    fun scrollsTheFieldToTheTopLessItsMargin() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val fields = (0 until 5).map { View(context).also { v -> column.addView(v, LinearLayout.LayoutParams(MATCH_PARENT, 300)) } }
        val scrollView = NestedScrollView(context).apply { addView(column) }
        // Measuring and laying out by hand gives the children real positions without attaching a
        // window.
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        scrollView.layout(0, 0, 400, 500)

        scrollToView(scrollView, fields[3], topOffset = 20)
        shadowOf(Looper.getMainLooper()).idle()

        // Field 3 starts at 3 × 300 = 900, and 900 − 20 = 880. That is within the maximum scroll
        // of 1500 − 500 = 1000.
        assertEquals(880, scrollView.scrollY)
    }
}
