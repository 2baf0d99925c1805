/*
 * Checks the count formatters: comma grouping for Int and Long, negatives included, and
 * abbreviation into the Korean units 만 (10,000) and 억 (100,000,000).
 */
package kr.co.dralero.valrazo.common.extension

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberExtensionsTest {
    @Test
    fun countsGetThousandsSeparators() {
        assertEquals("0", 0.toCommaString())
        assertEquals("999", 999.toCommaString())
        assertEquals("1,234,567", 1234567.toCommaString())
        assertEquals("-12,000", (-12000L).toCommaString())
    }

    @Test
    fun largeCountsAreShortenedInKoreanUnits() {
        assertEquals("9,999", 9999.bindAbbreviateString())
        assertEquals("1만", 10000.bindAbbreviateString())
        // 19999 is 1.9999만 and shows as 1.9만, so the decimal is cut, not rounded.
        assertEquals("1.9만", 19999.bindAbbreviateString())
        assertEquals("9,999.9만", 99999999.bindAbbreviateString())
        assertEquals("1.5억", 150000000.bindAbbreviateString())
    }
}
