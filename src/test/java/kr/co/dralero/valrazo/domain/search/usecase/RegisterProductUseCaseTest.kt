/*
 * Runs product registration end to end against a mock server whose dispatcher plays three roles:
 * the presigned URL endpoint, the upload targets it hands out, and every other endpoint. Each
 * request's path and body are logged in arrival order. This lets the tests check that photos are
 * uploaded before the product request is sent, that the request carries the returned file URLs,
 * and that a failed upload keeps the request from going out.
 */
package kr.co.dralero.valrazo.domain.search.usecase

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kr.co.dralero.valrazo.data.product.repo.ProductRequestRepositoryImpl
import kr.co.dralero.valrazo.domain.pre_signed_url.UploadImageWithPreSignedUrlUseCase
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RegisterProductUseCaseTest {
    /**
     * Applies to the upload paths only; the failure test sets it to 500 before registering.
     */
    private var uploadStatus = 200
    private val requests = mutableListOf<Pair<String, String>>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Logged in arrival order with the body read here, since readUtf8 empties the
                // recorded buffer and the tests check bodies from this list afterwards.
                requests += request.path!! to request.body.readUtf8()
                return when {
                    // Two entries, keys a and b, each with an upload URL and a final file URL that
                    // both point back at this same server.
                    request.path == "/presigned-urls" -> MockResponse().setBody(
                        """{"urls":[{"key":"a","uploadUrl":"${url("uploads/a")}","url":"${url("files/a")}"},
                           {"key":"b","uploadUrl":"${url("uploads/b")}","url":"${url("files/b")}"}]}"""
                    )
                    request.path!!.startsWith("/uploads/") -> MockResponse().setResponseCode(uploadStatus)
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        start()
    }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val webService = ApiClient.apiService(server.url("/").toString())
    private val useCase = RegisterProductUseCase(
        UploadImageWithPreSignedUrlUseCase(context.contentResolver, webService),
        ProductRequestRepositoryImpl(webService)
    )

    private fun url(path: String) = server.url(path).toString()

    /**
     * Writes the text into a cache file and returns its file URI, so the matching upload body can
     * be recognised by that text.
     */
    private fun photo(name: String, text: String): Uri =
        Uri.fromFile(File(context.cacheDir, name).apply { writeText(text) })

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun register() = runBlocking {
        // Two photos in a fixed order; the presigned request names them images_0.png and
        // images_1.png by position.
        useCase.registerProduct("Brand", "12", "Toner", "", "2024", listOf(photo("1.png", "front"), photo("2.png", "back"))).first()
    }

    @Test
    fun photosAreUploadedFirstAndTheRequestCarriesTheirUrls() {
        assertTrue(register())

        assertEquals(listOf("/presigned-urls", "/uploads/a", "/uploads/b", "/products/product-request-update"), requests.map { it.first })
        assertTrue(requests[0].second.contains("\"fileNames\":[\"images_0.png\",\"images_1.png\"]"))
        assertTrue(requests[1].second.contains("front") && requests[2].second.contains("back"))
        assertTrue(requests[3].second, requests[3].second.contains("\"images\":[\"${url("files/a")}\",\"${url("files/b")}\"]"))
    }

    @Test
    fun aFailedUploadStopsBeforeTheRequest() {
        uploadStatus = 500

        // The 500 from an upload surfaces from the flow as an HttpException.
        assertTrue(runCatching { register() }.exceptionOrNull() is HttpException)
        assertTrue(requests.none { it.first == "/products/product-request-update" })
    }
}
