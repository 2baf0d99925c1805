/*
 * Tests two RecyclerView helpers against a list of fixed 100 by 100 boxes that is measured and
 * laid out by hand. SpacingItemDecoration is checked through its children's left edges.
 * PagingScrollListener is checked through the load requests it makes as the list is scrolled,
 * blocked and grown.
 */
package kr.co.dralero.valrazo.presentation.common.custom

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListDecorationTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The adapter yields plain 100×100 views. count is mutable, so a test can grow the list and
     * then call notifyDataSetChanged.
     */
    private class Boxes(var count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = count
    }

    /**
     * The list is never added to the activity's content, so it is measured and laid out here with
     * exact sizes to create its children.
     */
    private fun list(count: Int, orientation: Int, width: Int, height: Int) = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity, orientation, false)
        adapter = Boxes(count)
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    @Test
    fun edgesGetTheRectAndItemsTheGapBetweenThem() {
        val rv = list(3, RecyclerView.HORIZONTAL, 1000, 100)
        rv.addItemDecoration(SpacingItemDecoration(Rect(56, 0, 16, 0), 12))
        // Measuring and laying out again applies the new decoration's offsets to the children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 100)

        // The left edges are 56 from the rect's left inset, then 56 + 100 + 12 = 168, then 168 +
        // 100 + 12 = 280.
        assertEquals(listOf(56, 168, 280), (0 until rv.childCount).map { rv.getChildAt(it).left })
    }

    @Test
    fun nextPageIsAskedOnceForEachLoadedCount() {
        val rv = list(20, RecyclerView.VERTICAL, 100, 500)
        val asked = mutableListOf<Int>()
        var blocked = false
        rv.addOnScrollListener(object : PagingScrollListener() {
            override fun isLoadBlocked() = blocked
            override fun onLoadMore(itemCount: Int) {
                asked += itemCount
            }
        })

        // Twenty 100-pixel rows in a 500-pixel list can scroll at most 1500 pixels, so 600 is
        // still far from the end.
        rv.scrollBy(0, 600)
        assertEquals(emptyList<Int>(), asked)

        // The 1000-pixel scroll reaches the end. The extra 10 pixels must not ask again for the
        // same count of 20.
        rv.scrollBy(0, 1000)
        rv.scrollBy(0, 10)
        assertEquals(listOf(20), asked)

        // While loading is blocked, growing to 40 rows and scrolling to the new end asks nothing.
        blocked = true
        (rv.adapter as Boxes).apply { count = 40 }.notifyDataSetChanged()
        // The list is laid out again so that it holds the 40 rows before it scrolls.
        rv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 100, 500)
        rv.scrollBy(0, 3000)
        assertEquals(listOf(20), asked)

        blocked = false
        // Once unblocked, a small scroll back and forth at the end asks once, for the new count of
        // 40.
        rv.scrollBy(0, -50)
        rv.scrollBy(0, 50)
        assertEquals(listOf(20, 40), asked)
    }
}
