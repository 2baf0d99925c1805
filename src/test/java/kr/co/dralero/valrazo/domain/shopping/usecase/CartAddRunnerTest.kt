/*
 * Signs up a member on a local server, stores them as the signed-in user and takes the first goods
 * in the listing. It then adds that goods to the cart three times through CartAddRunner. The first
 * add with the buy-now check succeeds and the second is reported as AlreadyInCart. A third add
 * with the check turned off succeeds, so the duplicate is refused only when the check is
 * requested.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kotlinx.coroutines.Dispatchers
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.data.shopping.point.repo.PointRepositoryImpl
import kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepositoryImpl
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cart add's duplicate check on the local server, with the repository as the component builds it. */
@RunWith(RobolectricTestRunner::class)
class CartAddRunnerTest {

    @Test
    fun goodsAlreadyInTheCartAreReportedUntilTheAddIsConfirmed() {
        val http = OkHttpClient()
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"cart@example.com","nickname":"cart"}""".toRequestBody("application/json".toMediaType())).build()
        val user = http.newCall(signUp).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        // Kept as the sign-in keeps a member: the network client sends their token.
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Package name plus "_preferences" is Android's default shared preferences file name; both
        // the user repository and the shopping repository are given this file.
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        val users = UserRepositoryImpl(prefs, ApiClient.apiService(server.baseUrl()))
        // The user id and token come from the sign-up answer's data object, and the token is
        // stored as the session id.
        users.setUser(User2(user["userId"].asString, nickname = "cart", sessionId = user["token"].asString))
        val web = ApiClient.commerceWebService(server.baseUrl())
        val repository = ShoppingRepositoryImpl(web, Dispatchers.IO, prefs, PointIdExtractor(),
            PointUseCase(PointRepositoryImpl(web, Dispatchers.IO)))
        val runner = CartAddRunner(AddCartUseCase(repository, users))
        // The goods id is read from the first listing entry rather than fixed, so it matches data
        // on the local server.
        val goodsId = JsonParser.parseString(http.newCall(Request.Builder().url(server.baseUrl() + "commerce/goods?limit=1").build())
            .execute().use { it.body!!.string() }).asJsonObject["data"].asJsonArray[0].asJsonObject["id"].asInt

        assertTrue(runner.addToCart(goodsId, 0, 1, isCheckBuyNow = true).blockingGet().isSuccess)
        val again = runner.addToCart(goodsId, 0, 1, isCheckBuyNow = true).blockingGet()
        assertTrue(again.exceptionOrNull() is AddCartUseCase.AlreadyInCart)
        // With the check turned off, the same goods can be added again without an AlreadyInCart
        // error.
        assertTrue(runner.addToCart(goodsId, 0, 1, isCheckBuyNow = false).blockingGet().isSuccess)
    }

    companion object {
        /**
         * Set once in startServer before any test and stopped in stopServer after all of them;
         * every URL in the test is built from its base URL.
         */
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer.start(0)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }
}
