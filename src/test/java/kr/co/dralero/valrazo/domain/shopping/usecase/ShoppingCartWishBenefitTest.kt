/*
 * Exercises the cart add, wish, related goods and benefit use cases on a ShoppingRepositoryImpl
 * whose commerce client points at a mock server. Each test installs its own dispatcher through
 * answer, so responses can change mid-test. A stub UserRepository returns the mutable userId.
 * Assertions cover the path, method and body sent, and how HTTP failures map to typed errors or
 * fallback values.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kr.co.dralero.valrazo.data.shopping.point.repo.PointRepositoryImpl
import kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepositoryImpl
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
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
import org.robolectric.shadows.ShadowLooper
import user.UserRepository
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ShoppingCartWishBenefitTest {
    private val server = MockWebServer().apply { start() }
    private val repository = server.url("/").toString().let { baseUrl ->
        val webservice = ApiClient.commerceWebService(baseUrl)
        ShoppingRepositoryImpl(
            webservice,
            Dispatchers.IO,
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("shop", Context.MODE_PRIVATE),
            PointIdExtractor(),
            PointUseCase(PointRepositoryImpl(webservice, Dispatchers.IO))
        )
    }
    /**
     * Read on each call through the stub below; null stands for a signed-out user.
     */
    private var userId: String? = "7"
    private val users = object : UserRepository {
        override fun getUserId() = userId
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Swaps the whole dispatcher, so requests made after the call get the new route.
     */
    private fun answer(route: (RecordedRequest) -> MockResponse) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = route(request)
        }
    }

    /** Waits for a Single that hands its result to the main thread. */
    private fun <T : Any> Single<T>.await(): T {
        // Polls up to 3000 rounds of 10 ms, about 30 seconds, idling the main looper each round so
        // results posted to the main thread are delivered. On an error, or with no value by the
        // end, values().first() throws and fails the test.
        val observer = test()
        repeat(3000) {
            if (observer.valueCount() > 0 || observer.errorCount() > 0) return observer.values().first()
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return observer.values().first()
    }

    @Test
    fun addToCartPostsTheOptionToTheUsersCartAndTells422AsAlreadyInCart() {
        answer { MockResponse().setBody("[{\"cart_id\":31}]") }
        val useCase = AddCartUseCase(repository, users)

        // Arguments are goods id, option id and quantity, which the body reflects; the two flags
        // become the use_auth and latest_location query parameters.
        val added = useCase.addToCart(5, 6, 2, useAuth = true, latestLocation = false)
            .blockingGet()

        assertEquals(31, added.getOrThrow().cartId)
        val request = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/commerce/users/7/carts?latest_location=false&use_auth=true", request.path)
        assertEquals("{\"items\":[{\"goods_id\":5,\"option_id\":6,\"quantity\":2}]}", request.body.readUtf8())

        // A 422 from the server is turned into AlreadyInCart rather than a generic HTTP error.
        answer { MockResponse().setResponseCode(422) }
        val again = useCase.addToCart(5, 6, 2, useAuth = true, latestLocation = false).blockingGet()
        assertTrue(again.exceptionOrNull() is AddCartUseCase.AlreadyInCart)

        // Without a user the use case fails with UserNotFoundException before any request, so the
        // count stays at two.
        userId = null
        val signedOut = useCase.addToCart(5, 6, 2, useAuth = true, latestLocation = false).blockingGet()
        assertTrue(signedOut.exceptionOrNull() is AddCartUseCase.UserNotFoundException)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun wishesAreInsertedAndDeletedForTheUserAndFailuresBecomeInsertFail() {
        // POSTs succeed and every other method gets a 500, so the insert passes and the delete
        // fails.
        answer {
            if (it.method == "POST") MockResponse().setBody("{\"data\":12,\"meta\":{\"success\":true}}")
            else MockResponse().setResponseCode(500)
        }

        val inserted = InsertGoodsWishUseCase(users, repository).insertGoodsWish(5).blockingGet()
        // The index comes from the data number in the insert answer.
        assertEquals(12, (inserted.getOrThrow() as wish.WishResponse).index)
        assertEquals("{\"goods_id\":5}", server.takeRequest().body.readUtf8())

        val deleted = DeleteGoodsWishUseCase(users, repository).deleteGoodsWish(12).test()
        deleted.awaitTerminalEvent(30, TimeUnit.SECONDS)
        // A failed delete is reported with the class named InsertFailException.
        deleted.assertError(DeleteGoodsWishUseCase.InsertFailException::class.java)
        assertEquals("/commerce/users/7/wishes/12", server.takeRequest().path)
    }

    @Test
    fun relatedGoodsFetchTheRemainingPagesAndKeepTheFirstWhenOneFails() {
        answer {
            // Answers by offset: page 0 reports 25 in total at 10 per page, so offsets 10 and 20
            // are fetched next and their items appended after the first page's.
            val offset = it.requestUrl!!.queryParameter("offset")!!.toInt()
            when (offset) {
                0 -> MockResponse().setBody("{\"data\":[{\"id\":1},{\"id\":2}],\"meta\":{\"pagination\":{\"total\":25,\"count\":10}}}")
                10 -> MockResponse().setBody("{\"data\":[{\"id\":3}],\"meta\":{}}")
                else -> MockResponse().setBody("{\"data\":[{\"id\":4}],\"meta\":{}}")
            }
        }
        val useCase = GetGoodsListUseCase(repository)

        assertEquals(listOf(1, 2, 3, 4), useCase.observeGoods(9).await().map { it.id })
        // The follow-up pages may arrive in either order, so their offsets are sorted before
        // comparing.
        val offsets = (1..3).map { server.takeRequest().requestUrl!!.queryParameter("offset")!! }.sorted()
        assertEquals(listOf("0", "10", "20"), offsets)

        answer {
            if (it.requestUrl!!.queryParameter("offset") == "0")
                MockResponse().setBody("{\"data\":[{\"id\":1}],\"meta\":{\"pagination\":{\"total\":25,\"count\":10}}}")
            else MockResponse().setResponseCode(500)
        }
        // When a later page fails, the first page's items are still returned instead of an error.
        assertEquals(listOf(1), useCase.observeGoods(9).await().map { it.id })
        // A null id yields an empty list.
        assertEquals(emptyList<Any>(), useCase.observeGoods(null).await())
    }

    @Test
    fun benefitsAreMappedAndAFailureGivesTheEmptyBenefit() {
        answer {
            MockResponse().setBody(
                "{\"data\":{\"benefit_amount\":3000,\"benefits\":[{\"type\":\"coupon\",\"title\":\"C\",\"amount\":2000}]," +
                    "\"bonus_benefit\":{\"amount\":500,\"minimum_amount\":1000}},\"meta\":{\"success\":true}}"
            )
        }
        val benefit = GetBenefits(repository).execute(5, "app").blockingGet()
        assertEquals(3000, benefit.benefitAmount)
        assertEquals("coupon", benefit.benefits.single().type)
        assertEquals(1000, benefit.bonusBenefit.minimumAmount)
        assertEquals("/commerce/goods/5/maximum-benefit", server.takeRequest().path)

        answer { MockResponse().setResponseCode(500) }
        // A failed call yields a benefit with a zero amount instead of an error.
        assertEquals(0, GetBenefits(repository).execute(5, "app").blockingGet().benefitAmount)
    }
}
