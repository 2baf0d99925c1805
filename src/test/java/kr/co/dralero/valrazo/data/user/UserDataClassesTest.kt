/*
 * Checks the user data helpers that unwrap API envelopes and turn errors into states or messages.
 * The unwrappers and extractors are fed ApiResponse or ApiDataResponse values directly. The flow
 * handlers run through collect(), which records everything they emit, and ErrorMapper is read as
 * an RxJava Single through its TestObserver. Each test pairs an input with the exact exception
 * type, message or emitted list it must produce.
 */
package kr.co.dralero.valrazo.data.user

import app.user.ConflictState
import app.user.RegisterState
import bm.NotFoundErrorMessage
import bm.RegisterErrorMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import response.ApiDataResponse
import response.ApiResponse
import response.Meta
import retrofit2.HttpException
import retrofit2.Response
import signup.UserModel

@RunWith(RobolectricTestRunner::class)
class UserDataClassesTest {

    /**
     * Builds a Retrofit HttpException carrying the given status code and response body, which is
     * where the handlers read codes and bodies from.
     */
    private fun httpError(code: Int, body: String = "{}") =
        HttpException(Response.error<Any>(code, body.toResponseBody()))

    /**
     * Runs a suspend handler to completion with a collector that appends each emitted value, and
     * returns the values in emission order.
     */
    private fun <T> collect(block: suspend (FlowCollector<T>) -> Unit): List<T> {
        val emitted = mutableListOf<T>()
        runBlocking { block(FlowCollector { emitted += it }) }
        return emitted
    }

    /**
     * A successful envelope around the given data.
     */
    private fun response(data: Any?) = ApiResponse(data, Meta(success = true))

    @Test
    fun unwrappersAndExtractorsRejectMissingData() {
        // Each of these three unwrappers throws IllegalStateException when data is null, whatever
        // the meta holds.
        assertThrows(IllegalStateException::class.java) {
            ApiDataUnwrapper(ApiDataResponse<UserModel, Any>(null, null))
        }
        assertThrows(IllegalStateException::class.java) { ApiItemUnwrapper(ApiResponse(null, Meta())) }
        assertThrows(IllegalStateException::class.java) { ResultValueUnwrapper(ApiResponse(null, Meta())) }
        val listError = assertThrows(IllegalStateException::class.java) {
            NonNullListExtractor.extractNonNullList(response(null))
        }
        assertEquals("data null error", listError.message)
        val categoriesError = assertThrows(IllegalStateException::class.java) {
            QuestionCategoryListExtractor.extractQuestionCategories(response(null))
        }
        assertEquals("Question categories is null", categoriesError.message)
        // The list mapper checks with require, so it fails with IllegalArgumentException instead.
        assertThrows(IllegalArgumentException::class.java) { ResponseListMapper(ApiResponse(null, Meta())) }
        // Data of another type is a ClassCastException, not a null error.
        assertThrows(ClassCastException::class.java) { NonNullValueExtractor.extractNonNullValue(response("text")) }
    }

    @Test
    fun optionalExtractorsPassMissingDataOnAsNull() {
        // These pass null data through as null instead of throwing.
        assertNull(OptionalPayloadExtractor.extractOptionalPayload(response(null)))
        assertNull(UserDataExtractor.extractUserData(response(null)))
        assertEquals(listOf("a"), NonNullListValueExtractor.extractNonNullListValue(response(listOf("a"))))
        // The meta flag is read even when data is null: success false gives false.
        assertEquals(false, MetaFlagExtractor.extractMetaFlag(ApiResponse(null, Meta(success = false))))
    }

    @Test
    fun onlyHttp409BecomesConflict() {
        // Only a 409 HttpException becomes Conflict; any other throwable becomes Error wrapping
        // that same throwable.
        assertEquals(listOf(RegisterState.Conflict), collect { ConflictErrorHandler.handle(it, httpError(409)) })
        val other = IllegalStateException("x")
        assertEquals(listOf(RegisterState.Error(other)), collect<RegisterState> { ConflictErrorHandler.handle(it, other) })
        val gone = httpError(410)
        // ConflictOrErrorHandler does the same for ConflictState: 410 is an Error and 409 is a
        // Conflict.
        assertEquals(listOf(ConflictState.Error(gone)), collect<ConflictState> { ConflictOrErrorHandler.handle(it, gone) })
        assertEquals(listOf(ConflictState.Conflict), collect { ConflictOrErrorHandler.handle(it, httpError(409)) })
    }

    @Test
    fun errorMessagesComeFromTheServerBodyElseFromTheThrowable() {
        // A body with meta.message gives that message as the text.
        val withMeta = httpError(400, """{"meta":{"success":false,"message":"nickname taken"}}""")
        assertEquals(
            listOf(RegisterErrorMessage.Text("nickname taken")),
            collect<RegisterErrorMessage> { ErrorMessageHandler.handle(it, withMeta) }
        )
        // A body with meta null gives an empty text, not the exception's message.
        assertEquals(
            listOf(RegisterErrorMessage.Text("")),
            collect<RegisterErrorMessage> { ErrorMessageHandler.handle(it, httpError(400, """{"meta":null}""")) }
        )
        // A non-HTTP throwable gives its own message.
        assertEquals(
            listOf(RegisterErrorMessage.Text("offline")),
            collect<RegisterErrorMessage> { ErrorMessageHandler.handle(it, java.io.IOException("offline")) }
        )
        // The not-found handler reads the body of a 404 only.
        val notFound = httpError(404, """{"meta":{"message":"no such user"}}""")
        assertEquals(
            listOf(NotFoundErrorMessage.Text("no such user")),
            collect<NotFoundErrorMessage> { NotFoundErrorHandler.handle(it, notFound) }
        )
        val serverError = httpError(500, """{"meta":{"message":"ignored"}}""")
        // For a 500 the body's message is ignored, and the exception's message is used, or an
        // empty string when that is null.
        assertEquals(
            listOf(NotFoundErrorMessage.Text(serverError.message ?: "")),
            collect<NotFoundErrorMessage> { NotFoundErrorHandler.handle(it, serverError) }
        )
    }

    @Test
    fun errorMapperKeepsOnlyTheServerMessage() {
        // ErrorMapper reads a top-level message field from the body, unlike the handlers above,
        // which read meta.message, and the resulting error carries only that text.
        val mapped = (ErrorMapper(httpError(400, """{"message":"sold out"}""")) as io.reactivex.Single<Any?>)
            .test().errors().single()
        assertEquals("sold out", mapped.message)
        val plain = IllegalStateException("plain")
        val passed = (ErrorMapper(plain) as io.reactivex.Single<Any?>).test().errors().single()
        // A non-HTTP throwable goes through as the same instance, not wrapped.
        assertTrue(passed === plain)
    }
}
