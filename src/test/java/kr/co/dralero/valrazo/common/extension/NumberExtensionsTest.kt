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
}
