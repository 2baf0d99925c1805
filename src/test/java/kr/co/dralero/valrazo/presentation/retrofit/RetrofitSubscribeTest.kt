/*
 * Unit-tests two helpers of this package without a server. handleRetrofitError runs its action for
 * an HTTP 401 only, while other statuses and other exceptions pass silently.
 * collectWithErrorHandler, launched from a bare ViewModel, hands each value emitted before a
 * failure to onNext and then the exception to onError.
 */
package kr.co.dralero.valrazo.presentation.retrofit

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class RetrofitSubscribeTest {

    /**
     * An error Response with a small JSON body, wrapped so that its code is the HTTP status the
     * helper reads.
     */
    private fun httpError(code: Int) = HttpException(Response.error<Unit>(code, "{}".toResponseBody()))

    @Test
    fun onlyAnUnauthorizedAnswerRunsTheNotAllowedAction() {
        val runs = mutableListOf<Int>()
        // The list stays [401] only if 403, 500 and the non-HTTP exception all skip the action.
        for (code in listOf(401, 403, 500)) handleRetrofitError(httpError(code)) { runs += code }
        handleRetrofitError(IllegalStateException()) { runs += -1 }

        assertEquals(listOf(401), runs)
    }

    @Test
    fun failingFlowHandsOnWhatCameBeforeAndThenTheFailure() {
        val values = mutableListOf<Int>()
        val errors = mutableListOf<Throwable>()
        val viewModel = object : ViewModel() {}

        viewModel.collectWithErrorHandler(
            producer = flow {
                emit(1)
                throw IllegalStateException("down")
            },
            onNext = { values += it },
            onError = { errors += it },
        )
        // Collection is posted to the main looper, and idling runs it to the failure before the
        // assertions.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(1), values)
        assertTrue(errors.single() is IllegalStateException)
    }
}
