/*
 * Robolectric tests of the input rules of TextValidator and of the search highlighting of
 * HighlightUtil.
 */
package kr.co.dralero.valrazo.presentation.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextRulesTest {

    @Test
    fun emailsAndCommentsAreCheckedBeforeSending() {
        assertTrue(TextValidator.isValidEmail("me@shop.example"))
        assertFalse(TextValidator.isValidEmail("me@"))
        // A blank string is not an email, and isValidText accepts text that has content between
        // spaces but rejects text made only of whitespace.
        assertFalse(TextValidator.isValidEmail(" "))
        assertTrue(TextValidator.isValidText(" ok "))
        assertFalse(TextValidator.isValidText(" \n"))
    }

    @Test
    fun searchMatchesAreBoldInEscapedHtml() {
        // Matching ignores case, and the text is HTML-escaped while the <b> tags added around each
        // match are not, so the & comes out as &amp;.
        assertEquals("<b>Rose</b> &amp; <b>rose</b>hip", HighlightUtil.highlight("Rose & rosehip", "rose"))
        assertEquals("Rose &amp; rosehip", HighlightUtil.highlight("Rose & rosehip", "a"))
        // With a null query the text is only escaped, and the last case expects a query of "(" to
        // leave the text as it is without failing.
        assertEquals("a &lt;b&gt;", HighlightUtil.highlight("a <b>", null))
        assertEquals("cream", HighlightUtil.highlight("cream", "("))
    }
}
