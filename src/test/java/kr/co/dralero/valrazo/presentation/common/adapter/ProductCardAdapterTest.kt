package kr.co.dralero.valrazo.presentation.common.adapter

import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kr.co.dralero.valrazo.domain.search.model.ProductCardEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import res.R

@RunWith(RobolectricTestRunner::class)
class ProductCardAdapterTest {

    private class Card(private val name: String) : ProductCardEntity {
        override fun getName() = name
        override fun imageUrl(): String? = null
    }

    @Test
    fun rowsShowTheirProductAndARecycledRowIsRebound() {
        val items = mutableListOf<Any>(Card("Rose Toner"), Card("Barrier Cream"))
        val adapter = object : ProductCardAdapter(ApplicationProvider.getApplicationContext(), items) {}
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())

        val first = adapter.getView(0, null, parent)
        assertEquals(2, adapter.count)
        assertEquals("Rose Toner", first.findViewById<TextView>(R.id.product_name).text.toString())

        val recycled = adapter.getView(1, first, parent)
        assertSame(first, recycled)
        assertEquals("Barrier Cream", recycled.findViewById<TextView>(R.id.product_name).text.toString())
    }
}
