/*
 * Checks HighlightedProductAdapter on its own, with two products and a plain FrameLayout as
 * parent. The row for a name that matches the highlight pattern must show the name with exactly
 * one bold StyleSpan over the matching letters, and a row passed back as the convert view must be
 * reused and rebound to the other product.
 */
package kr.co.dralero.valrazo.presentation.search

import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import product.AwardProduct
import res.R

@RunWith(RobolectricTestRunner::class)
class HighlightedProductAdapterTest {

    private fun name(view: android.view.View) = view.findViewById<TextView>(R.id.product_name).text

    @Test
    fun rowsShowTheirProductWithTheSearchedWordsInBoldAndARecycledRowIsRebound() {
        val products = arrayListOf(AwardProduct(1, "1", null, "Rose Toner"), AwardProduct(2, "2", null, "Barrier Cream"))
        val adapter = HighlightedProductAdapter(ApplicationProvider.getApplicationContext(), products, null)
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // The lowercase pattern must mark "Rose" in "Rose Toner", so matching ignores case;
        // single() below fails if more than one bold span is set.
        adapter.setHighlightRegexp("rose")

        val first = adapter.getView(0, null, parent)
        val shown = name(first) as Spanned
        assertEquals("Rose Toner", shown.toString())
        val bold = shown.getSpans(0, shown.length, StyleSpan::class.java).single()
        assertEquals("Rose", shown.substring(shown.getSpanStart(bold), shown.getSpanEnd(bold)))

        // Handing the first row back as convertView must return that same view, now showing the
        // second product's name.
        val recycled = adapter.getView(1, first, parent)
        assertSame(first, recycled)
        assertEquals("Barrier Cream", name(recycled).toString())
    }
}
