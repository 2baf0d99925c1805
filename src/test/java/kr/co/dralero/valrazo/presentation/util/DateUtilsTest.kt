/*
 * Runs DateUtils with the default time zone set to Asia/Seoul (UTC+9) and puts the earlier zone
 * back after each test.
 */
package kr.co.dralero.valrazo.presentation.util

import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class DateUtilsTest {
    /**
     * JUnit makes a new instance per test, so this field takes the zone before inSeoul changes it.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun inSeoul() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"))

    @After
    fun restore() = TimeZone.setDefault(zone)

    @Test
    fun serverTimesAreShownInTheDevicesZone() {
        assertEquals("03/07 18:30", DateUtils.format("2025-03-07T18:30:00+09:00", "MM/dd HH:mm"))
        // 09:30 in UTC plus 9 hours gives 18:30 in Seoul.
        assertEquals("03/07 18:30", formatDate("2025-03-07T09:30:00Z", "MM/dd HH:mm"))
        // A time with no offset is read as already local.
        assertEquals("03/07 18:30", DateUtils.format("2025-03-07T18:30:00", "MM/dd HH:mm"))
        // Text that does not parse comes back unchanged.
        assertEquals("soon", DateUtils.format("soon", "MM/dd HH:mm"))
    }
}
