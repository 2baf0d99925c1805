/*
 * Tests the binding helpers that fill RecyclerView adapters. A common adapter's items are
 * replaced, and a null list clears them. An empty list given to the ValraZoPlus adapter leaves its
 * shown items as they were. The list is never laid out, so no view holder is made.
 */
package kr.co.dralero.valrazo.presentation.util

import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kr.co.dralero.valrazo.presentation.common.adapter.CommonItemAdapter
import kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusListAdapter
import model.HwaHaePlusItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecyclerViewUtilTest {

    private class Rows : CommonItemAdapter() {
        /**
         * error() would throw if a row were made, but the unlaid list never asks for one.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = error("no rows")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    private class Contents : ValraZoPlusListAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = error("no rows")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    private val list = RecyclerView(ApplicationProvider.getApplicationContext())

    @Test
    fun listsAreReplacedAndANullListClearsThem() {
        // The "old" item must be gone after the replacement, not kept alongside the new ones.
        val rows = Rows().also { it.items += "old" }
        list.adapter = rows

        replaceCommonAdapterItems(list, listOf("a", "b"))
        assertEquals(listOf("a", "b"), rows.items)

        // Null empties the adapter rather than being ignored.
        replaceCommonAdapterItems(list, null)
        assertEquals(0, rows.itemCount)
    }

    @Test
    fun anEmptyContentListKeepsTheShownItems() {
        val contents = Contents()
        list.adapter = contents
        val items = ObservableArrayList<HwaHaePlusItem?>().apply { add(HwaHaePlusItem()); add(HwaHaePlusItem()) }

        replaceValraZoPlusItemsFromList(list, items)
        assertEquals(2, contents.itemCount)

        // An empty list keeps the two items already shown.
        replaceValraZoPlusItemsFromList(list, ObservableArrayList())
        assertEquals(2, contents.itemCount)
    }
}
