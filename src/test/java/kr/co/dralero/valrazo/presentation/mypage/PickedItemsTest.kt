/*
 * Drives the picked-items screen end to end against a LocalServer that is started once for the
 * class. The server's address goes into a system property before any screen opens. Each test signs
 * a member in and reaches the picker from the MY tab through openPicker. Product choices are fed
 * by answering the search screen's result through pickFromSearch, so the search itself never runs.
 * Outcomes are read from the screen's texts and from the server: picks gives the stored product
 * ids and get fetches the compatibility page.
 */
package kr.co.dralero.valrazo.presentation.mypage

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.api.ApiClient
import ei.User2
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.call
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.follow
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.signIn
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.texts
import kr.co.dralero.valrazo.presentation.mypage.picktem.CompatibilityResultActivity
import kr.co.dralero.valrazo.presentation.mypage.picktem.MyItemPickActivity
import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The MY tab's picked items (the products the member uses) and their compatibility result, on the local server. */
@RunWith(RobolectricTestRunner::class)
class PickedItemsTest {

    /**
     * Seeds product 1 on the server, adds the product answered for "p0003", deletes the seeded one
     * and saves. The server must then keep only id 3, and the result page must leave the deleted
     * product out.
     */
    @Test
    fun aMemberPicksTheirItemsAndSeesTheCompatibilityResult() {
        val user = signInWithSkinType("picker")
        // Stored before the picker opens, so the picker's first load has to show this pick.
        call(server, "POST", "users/me/pick-products", """{"productIds":[1]}""", user.sessionId)
        val pick = openPicker()
        idleUntil { "Aloe Soothing Toner" in texts(pick) }

        pickFromSearch(pick, "p0003")
        idleUntil { "Blue Hydra Serum" in texts(pick) }
        // Removing the seeded item is what makes the saved list [3] rather than [1, 3].
        tap(pick, "Delete")
        idleUntil { "Aloe Soothing Toner" !in texts(pick) }
        // What the screens asked before (the MY tab's notification permission) is not this test's.
        while (shadowOf(pick).nextStartedActivity != null) continue
        tap(pick, "Save")
        val result = follow(pick, CompatibilityResultActivity::class.java)
        assertEquals(listOf(3), picks(user.sessionId))

        var webView: WebView? = null
        // The assignment inside the condition keeps the last WebView found, so the wait ends with
        // webView already set.
        idleUntil { webView = find(result.window.decorView); webView?.let { shadowOf(it).lastLoadedUrl } != null }
        val url = shadowOf(webView!!).lastLoadedUrl
        assertEquals(server.baseUrl() + "mypage/picks/compatibility", url)
        // Fetched with the member's token, since the page is rendered for the signed-in member.
        val page = get(user.sessionId, url)
        // The skin type comes from signInWithSkinType, the colon suffix checks the kept product's
        // line, and the deleted product must be absent.
        assertTrue(page, "Skin type: oily" in page && "Blue Hydra Serum: " in page && "Aloe Soothing Toner" !in page)
    }

    /**
     * An inner beauty product brings a notice that OK dismisses. The same product added twice
     * brings a duplicate notice, and the list keeps one row.
     */
    @Test
    fun anInnerBeautyProductOrOneAlreadyPickedIsRefused() {
        signInWithSkinType("refused")
        val pick = openPicker()
        pickFromSearch(pick, "p0011")
        idleUntil { "Inner beauty pick unavailable content Vita Omega 3" in texts(pick) }
        tap(pick, "OK")

        pickFromSearch(pick, "p0004")
        idleUntil { "Blue Daily Sunscreen" in texts(pick) }
        pickFromSearch(pick, "p0004")
        idleUntil { "Duplicated item title" in texts(pick) }
        // Counting whole texts shows the second pick of the same product added no row.
        assertEquals(1, texts(pick).count { it == "Blue Daily Sunscreen" })
        assertTrue(texts(pick).toString(), "Vita Omega 3" !in texts(pick))
    }

    /**
     * The account is removed on the server after the item is added but before Save, so the save
     * request fails.
     */
    @Test
    fun aSaveThatTheServerRefusesShowsTheErrorAndOpensNoResult() {
        val user = signInWithSkinType("gone")
        val pick = openPicker()
        pickFromSearch(pick, "p0002")
        idleUntil { "Aloe Barrier Cream" in texts(pick) }
        // The member's account is gone on the server, so the save is refused.
        call(server, "POST", "auth/leave", "{}", user.sessionId)
        while (shadowOf(pick).nextStartedActivity != null) continue
        tap(pick, "Save")
        idleUntil { "Empty state api error" in texts(pick) }
        assertTrue(texts(pick).toString(), "Empty state api error" in texts(pick))
        // The queue was drained before Save, so null here means the failed save started no screen.
        assertEquals(null, shadowOf(pick).nextStartedActivity)
    }

    /**
     * A member who skipped the skin type update gets the skin information prompt as soon as the
     * picker opens.
     */
    @Test
    fun aMemberWithoutASkinTypeIsAskedForIt() {
        signIn(server, "noskin")
        val pick = openPicker()
        idleUntil { "Need skin info title" in texts(pick) }
        assertTrue(texts(pick).toString(), "Need skin info title" in texts(pick))
    }

    /**
     * Sets "oily" both on the server and on the user copy handed to MyPageScreens.users, so the
     * app side and the server agree on the value the compatibility page is checked for.
     */
    private fun signInWithSkinType(nickname: String): User2 {
        val user = signIn(server, nickname).copy(skinType = "oily")
        call(server, "PUT", "users/me/info", """{"skinType":"oily"}""", user.sessionId)
        MyPageScreens.users(server).setUser(user)
        return user
    }

    private fun openPicker(): MyItemPickActivity {
        val main = MyPageScreens.open(MainActivity::class.java, MainActivity.MainIntentCreator().createForTab(MyPageScreens.context, MainTab.MY, false))
        tap(main, "My beauty my items")
        return follow(main, MyItemPickActivity::class.java)
    }

    /** Taps the add button, and the product search that it opens answers [encryptedProductId]. */
    private fun pickFromSearch(pick: MyItemPickActivity, encryptedProductId: String) {
        tap(pick, "Add an item")
        // peek leaves the launch in the queue, so the next line can still take it.
        idleUntil { shadowOf(pick).peekNextStartedActivityForResult() != null }
        val search = shadowOf(pick).nextStartedActivityForResult
        // Robolectric records a launch for a result in the plain started-activity queue too.
        // Popping it here keeps later drains and follow from meeting the search screen.
        shadowOf(pick).nextStartedActivity
        // Answers the search launch as if a product was chosen, under the extra
        // "encryptedProductId".
        shadowOf(pick).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("encryptedProductId", encryptedProductId))
    }

    /**
     * Pulls every "productId" number out of the newest-first JSON with a regex and drops repeats;
     * a body holding "productId":3 twice yields [3].
     */
    private fun picks(token: String?): List<Int> =
        Regex("\"productId\":(\\d+)").findAll(get(token, server.baseUrl() + "users/me/pick-products?ordering=-created_at")).map { it.groupValues[1].toInt() }.distinct().toList()

    private fun get(token: String?, url: String): String =
        OkHttpClient().newCall(Request.Builder().url(url).header("Authorization", "Bearer $token").build()).execute().use { it.body!!.string() }

    /**
     * Depth-first, returning the first WebView in child order, or null when the tree has none.
     */
    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @After
    fun closeScreens() = MyPageScreens.closeAll()

    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts, so that its network client is pointed at the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The address is read back through baseUrl, so no port is written into the tests.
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
