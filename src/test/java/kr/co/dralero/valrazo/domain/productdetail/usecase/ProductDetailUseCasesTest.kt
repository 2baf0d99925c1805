/*
 * Drives the product detail use cases through real repositories and API clients pointed at one
 * mock server, so each test checks the requests made as well as the result. The detail first
 * fetches the product-goods pair. Only when the goods has goods products and a user id is
 * available does it ask the commerce API for their summaries; otherwise the product itself is the
 * only summary. The last test uses an in-memory sample goods repository to check which best-seller
 * category code is picked.
 */
package kr.co.dralero.valrazo.domain.productdetail.usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import entity.BestSellerCategory
import entity.ProductDetailResult
import entity.ProductResponse
import entity.SampleGoods
import io.reactivex.rxjava3.core.Single
import kr.co.dralero.valrazo.data.productdetail.repo.CommerceRepositoryImpl
import kr.co.dralero.valrazo.data.productdetail.repo.ProductRepositoryImpl
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import samplegoods.SampleGoodsRepository
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ProductDetailUseCasesTest {
    private val server = MockWebServer().apply { start() }
    private val baseUrl = server.url("/").toString()
    /**
     * Mutable so a test can switch to a signed-out user; the lambda given to GetUserIdUseCase2
     * reads it each time it is invoked.
     */
    private var userId = "7"
    private val commerceRepository = CommerceRepositoryImpl(
        ApiClient.commerceWebService(baseUrl),
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE)
    )
    private val useCase = GetProductDetailUseCase(
        GetProductGoodsPairUseCase(ProductRepositoryImpl(ApiClient.apiService(baseUrl))),
        GetGoodsProductsUseCase(commerceRepository, GetUserIdUseCase2 { userId })
    )

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Builds the pair answer; its goods id 40 is what the follow-up goods products request uses,
     * not the goods id passed to the use case.
     */
    private fun pair(hasGoodsProducts: Boolean) = MockResponse().setBody(
        """{"data":{"attributes":["vegan"],"product":{"productId":3,"name":"Toner","brand":"B","categoryName":"Skin"},
           "goods":{"id":40,"hasGoodsProducts":$hasGoodsProducts}},"meta":{"success":true}}"""
    )

    /**
     * Blocks up to 30 seconds for the Single and expects exactly one value; single() throws when
     * it errored or emitted nothing.
     */
    private fun <T : Any> Single<T>.result(): T = test().awaitDone(30, TimeUnit.SECONDS).values().single()

    @Test
    fun plainProductIsItsOwnOnlySummary() {
        server.enqueue(pair(hasGoodsProducts = false))

        val detail = useCase.getProductDetailPair(slug = "enc-3", pidType = null, goodsId = null).result()

        assertEquals("/product-goods-pair?encrypted_product_id=enc-3", server.takeRequest().path)
        assertEquals(listOf("Toner"), detail.summaries.map { it.name })
        assertEquals(listOf("vegan"), detail.attributes)
        // Only the pair request was made, because without goods products no commerce call follows.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun goodsWithProductsTakesTheSummariesOfTheGoodsProducts() {
        server.enqueue(pair(hasGoodsProducts = true))
        server.enqueue(MockResponse().setBody(
            """{"data":[{"summary":{"productId":5,"name":"Cream"}},{"summary":{"productId":6,"name":"Serum"}}],"meta":{"success":true}}"""
        ))

        val detail = useCase.getProductDetailPair(slug = null, pidType = 3, goodsId = 99).result()

        // The product id wins over the goods id, and the goods products are asked for by goods id.
        assertEquals("/product-goods-pair?product_id=3", server.takeRequest().path)
        assertEquals("/commerce/goods/40/products?userId=7", server.takeRequest().path)
        assertEquals(listOf("Cream", "Serum"), detail.summaries.map { it.name })
    }

    @Test
    fun noIdOrNoSignedInUserNeedsNoGoodsRequest() {
        // With no slug, product id or goods id the use case errors before sending anything, which
        // is why the count below is still one.
        useCase.getProductDetailPair(null, null, null).test()
            .assertError(GetProductDetailUseCase.InValidParameterException::class.java)

        // With the user id cleared the pair is still fetched, but the goods products request is
        // skipped and the summaries come back empty.
        userId = ""
        server.enqueue(pair(hasGoodsProducts = true))
        assertTrue(useCase.getProductDetailPair(null, null, 40).result().summaries.isEmpty())
        assertEquals(1, server.requestCount)
    }

    @Test
    fun sampleGoodsUseTheLowestBestSellerCategory() {
        val asked = mutableListOf<String>()
        val repository = object : SampleGoodsRepository {
            override fun findSampleGoods(categoryCode: String): Single<SampleGoods> {
                asked += categoryCode
                return Single.just(SampleGoods(BestSellerCategory(categoryCode)))
            }
        }
        // Order in the list does not decide: "12" is last yet chosen, and the repository is asked
        // exactly once.
        val categories = listOf(BestSellerCategory("12:34"), BestSellerCategory("9"), BestSellerCategory("12"))
        val detail = ProductDetailResult(
            null, ProductResponse.Product(1, null, "Toner", null, null, categories), null, emptyList()
        )

        val (_, sample) = GetSampleGoodsUseCase(repository).buildDetailWithSamples(detail).result()

        // "9" pads to 900000000, above "12" (120000000) and "12:34" (123400000).
        assertEquals(listOf("12"), asked)
        assertEquals("12", sample.category?.code)
    }
}
