/*
 * Checks the option list adapter inside a real RecyclerView. Given three labels and a selected
 * index of 1, only the second row shows its check icon. A tap on a row's container reports that
 * row's position to the listener.
 */
package kr.co.dralero.valrazo.presentation.common.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OptionListAdapterTest {

    @Test
    fun onlyTheSelectedRowIsMarkedAndATapReportsItsPosition() {
        val clicks = mutableListOf<String>()
        val adapter = OptionListAdapter(listOf("Newest", "Rating", "Likes"), 1, object : OptionListAdapter.OptionClickListener {
            override fun onCancel() {}
            override fun onOptionClick(adapter: OptionListAdapter, view: View, position: Int) {
                // getOption turns the reported position back into its label, so a tap on position
                // 2 records Likes.
                clicks += adapter.getOption(position)
            }
        })
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = adapter
        val root = FrameLayout(context).apply { addView(list) }
        // Measuring and laying out the parent at 400 by 800 makes the RecyclerView bind its rows;
        // without a layout pass, findViewHolderForAdapterPosition returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 400, 800)

        val holders = (0 until 3).map { list.findViewHolderForAdapterPosition(it) as OptionListAdapter.OptionViewHolder }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), holders.map { it.binding.checkIcon.visibility })

        // Clicking the container view is what reaches the listener here, not a click on the whole
        // row view.
        holders[2].binding.container.performClick()
        assertEquals(listOf("Likes"), clicks)
    }
}
