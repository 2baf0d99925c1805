/*
 * Tests the two steps of AuthRequestHandler: withSuccess runs its block for a successful
 * AuthRequest, and handle passes a failure's error to its own block.
 */
package ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class AuthRequestHandlerTest {

    @Test
    fun successGoesToTheSuccessBlockOnly() {
        val seen = mutableListOf<Any?>()
        // The success value 7 reaches only the withSuccess block, and handle's error block never
        // runs.
        AuthRequestHandler.handle(AuthRequestHandler.withSuccess(AuthRequest.success(7)) { seen += it }) { seen += it }

        assertEquals(listOf<Any?>(7), seen)
    }

    @Test
    fun failureSkipsTheSuccessBlockAndReachesTheErrorBlock() {
        val error = IllegalStateException("gone")
        val seen = mutableListOf<Any?>()
        val failed = AuthRequestHandler.withSuccess(AuthRequest.error<Int>(error)) { seen += it }
        AuthRequestHandler.handle(failed) { seen += it }

        assertSame(error, seen.single())
        // withSuccess returns null once it has run the success block, while for a failure it
        // returns a request that handle can still read the error from.
        assertNull(AuthRequestHandler.withSuccess(AuthRequest.success("x")) {})
    }
}
