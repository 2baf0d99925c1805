/*
 * Checks that a product request stored straight on the LocalServer shows in the MY tab's request
 * history. The server is started once for the class, and its address is set before the app's
 * network client is built. The test posts the request, opens MainActivity on the MY tab, taps the
 * history row and waits for the listed name.
 */
package kr.co.dralero.valrazo.presentation.mypage

import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.call
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.follow
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.signIn
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.texts
import kr.co.dralero.valrazo.presentation.mypage.mypage.ProductRequestHistoryActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The MY tab's requested products, on the local server's data. */
@RunWith(RobolectricTestRunner::class)
class ProductRequestHistoryTest {

    @Test
    fun aMemberSeesTheProductsTheyAskedFor() {
        val user = signIn(server, "asker")
        // Made through the API with the member's token, so the screen only has to read it back.
        // The empty extraInfo, buyTime and images still go in the body.
        call(server, "POST", "products/product-request-update",
            """{"brand":"Aloe Lab","categoryCode":"0101","name":"Night Mist","extraInfo":"","buyTime":"","images":[]}""", user.sessionId)
        val main = MyPageScreens.open(MainActivity::class.java, MainActivity.MainIntentCreator().createForTab(MyPageScreens.context, MainTab.MY, false))
        tap(main, "Requested product")
        val history = follow(main, ProductRequestHistoryActivity::class.java)
        // Waits for the network load to fill the list before asserting.
        idleUntil { "Night Mist" in texts(history) }
        // Brand and name are checked together, so both fields of the request must reach the list.
        assertTrue(texts(history).toString(), "Night Mist" in texts(history) && "Aloe Lab" in texts(history))
    }

    @After
    fun closeScreens() = MyPageScreens.closeAll()

    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts, so that its network client is pointed at the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
