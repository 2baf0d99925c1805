/*
 * Drives a ScrollLoader subclass through onScroll calls over an ArrayAdapter. It checks that the
 * loader asks for the next page only at the end of the list, only while no load is running, and
 * never once the adapter reaches the set maximum.
 */
package kr.co.dralero.valrazo.presentation.util

import android.widget.ArrayAdapter
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScrollLoaderTest {

    @Test
    fun theNextPageLoadsAtTheEndOnceAtATimeAndStopsAtTheCap() {
        val rows = ArrayAdapter<String>(ApplicationProvider.getApplicationContext(), android.R.layout.simple_list_item_1)
        val asked = mutableListOf<Int>()
        val loader = object : ScrollLoader() {
            // The value passed is recorded, and onLoadStart marks a load as running.
            override fun onLoadMore(currentItemCount: Int) {
                asked += currentItemCount
                onLoadStart()
            }
        }
        loader.setAdapter(rows)

        // The first 0 plus 5 visible reaches the total of 5, but with an empty adapter no page is
        // asked for.
        loader.onScroll(null, 0, 5, 5)
        rows.addAll((1..10).map { "comment $it" })
        // 0 plus 5 is less than 12, so the end is not reached.
        loader.onScroll(null, 0, 5, 12)
        // 7 plus 5 equals 12, so the loader asks, passing the adapter's 10 rows rather than the
        // total of 12.
        loader.onScroll(null, 7, 5, 12)
        // A load is still running, so this scroll is ignored.
        loader.onScroll(null, 7, 5, 12)
        loader.onLoadComplete()
        // With the maximum at the current 10 rows, reaching the end again asks for nothing.
        loader.setMaxCount(rows.count)
        loader.onScroll(null, 7, 5, 12)

        assertEquals(listOf(10), asked)
    }
}
