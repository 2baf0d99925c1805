/*
 * Checks that the product image slicer fetches a goods' detail images through the product-goods
 * pair and cuts each tall image into pieces matching the expected aspect ratio. The mock
 * dispatcher serves the pair JSON, one real 10 by 25 PNG and one text file that is not an image.
 * In the result, the PNG's URL is replaced in order by local slice paths, and the text URL is kept
 * as it was.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.common.extension.getImageSize
import kr.co.dralero.valrazo.common.extension.toFile
import kr.co.dralero.valrazo.data.productdetail.repo.ProductRepositoryImpl
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetProductGoodsPairUseCase
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductImageSlicerTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Encodes a solid red bitmap as PNG into an okio Buffer usable as a response body.
     */
    private fun png(width: Int, height: Int): Buffer {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        return Buffer().write(bytes)
    }

    @Test
    fun detailImagesAreCutToTheExpectedRatioInOrderAndUnsupportedOnesKeptAsTheyAre() {
        val base = server.url("/").toString()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/tall.png" -> MockResponse().setBody(png(10, 25))
                "/note.txt" -> MockResponse().setBody("not an image")
                else -> MockResponse().setBody(
                    "{\"data\":{\"product\":{\"productId\":3,\"name\":\"Toner\"},\"goods\":{\"id\":40," +
                        "\"imgUrls\":[\"${base}tall.png\",\"${base}note.txt\"]}},\"meta\":{\"success\":true}}"
                )
            }
        }
        val slicer = ProductImageSlicer(
            GetProductGoodsPairUseCase(ProductRepositoryImpl(ApiClient.apiService(base))),
            ApplicationProvider.getApplicationContext<Context>()
        )

        // A 100 by 100 expected size means a 1:1 ratio, so the 10 pixel wide image is cut every 10
        // rows: 25 rows become 10, 10 and a last 5.
        val image = slicer.execute(40, expectedImageWidth = 100, expectedImageHeight = 100)!!
            .test().awaitDone(10, TimeUnit.SECONDS).values().single()

        // Slices are local file paths while kept images are still http URLs, which is how the two
        // are told apart.
        val (slices, kept) = image.imgUrls.partition { !it.startsWith("http") }
        assertEquals(listOf(10 to 10, 10 to 10, 10 to 5), slices.map { it.toFile().getImageSize() })
        assertEquals(listOf("${base}note.txt"), kept)
        assertEquals(4, image.imgUrls.size)
    }
}
