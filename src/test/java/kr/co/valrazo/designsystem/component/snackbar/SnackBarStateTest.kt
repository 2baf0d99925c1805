/*
 * Tests SnackBarState's timing on real delays inside runBlocking. show is given the test's scope
 * and is expected to hide the snack bar after durationMillis, a second show restarts that time,
 * and dismiss hides it at once.
 */
package kr.co.valrazo.designsystem.component.snackbar

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SnackBarStateTest {

    @Test
    fun showsForItsDurationThenHides() = runBlocking {
        val state = SnackBarState(durationMillis = 200)
        state.show(this)
        delay(50)
        assertTrue(state.isVisible)
        // 50 + 300 = 350 ms have passed, which is beyond the 200 ms duration.
        delay(300)
        assertFalse(state.isVisible)
    }

    @Test
    fun showingAgainStartsTheTimeOver() = runBlocking {
        val state = SnackBarState(durationMillis = 300)
        state.show(this)
        delay(200)
        state.show(this)
        delay(200)
        // 400ms after the first show, but only 200ms after the second: still showing.
        assertTrue(state.isVisible)
        // 200 + 250 = 450 ms have passed since the second show, which is beyond its 300 ms.
        delay(250)
        assertFalse(state.isVisible)
    }

    @Test
    fun dismissHidesAtOnce() = runBlocking {
        val state = SnackBarState(durationMillis = 10_000)
        state.show(this)
        delay(50)
        state.dismiss()
        assertFalse(state.isVisible)
    }
}
