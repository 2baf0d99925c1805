/*
 * Checks the Uri query helpers against one shared Uri that holds a number, a non-number, an empty
 * value and an anchor parameter.
 */
package kr.co.dralero.valrazo.common.extension

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UriExtensionsTest {

    private val uri = Uri.parse("valrazo://product?id=42&tab=abc&empty=&active_anchor=reviews&x=1")

    @Test
    fun intParametersFallBackWhenMissingOrNotANumber() {
        assertEquals(42, uri.getIntQueryParameter("id", 0))
        // "abc" cannot be parsed, so the default comes back, the same as for an absent key.
        assertEquals(-1, uri.getIntQueryParameter("tab", -1))
        assertEquals(7, uri.getIntQueryParameter("missing", 7))
        assertNull(uri.getIntQueryParameterOrNull("tab"))
    }

    @Test
    fun emptyParameterReadsAsNull() {
        // "empty=" is present with no value and still reads as null.
        assertNull(uri.getQueryParameterOrNull("empty"))
        assertEquals("reviews", uri.getQueryParameterOrNull("active_anchor"))
    }

    @Test
    fun removeQueryParameterKeepsTheOthersInOrder() {
        val removed = uri.removeQueryParameter("active_anchor")
        assertNull(removed.getQueryParameter("active_anchor"))
        assertEquals(listOf("id", "tab", "empty", "x"), removed.queryParameterNames.toList())
        // Removing an absent parameter yields a Uri equal to the original.
        assertEquals(uri, uri.removeQueryParameter("missing"))
    }
}
