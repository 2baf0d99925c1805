/*
 * Robolectric tests that hand view intents and pushes to the application's linkHandler from a
 * HiltHostActivity, then read the activity the shadow application records as started to check the
 * target screen and its extras. Signing in writes a user into the shared preferences the user
 * repository reads, and open builds a fresh host before each hand-off. Because the host controller
 * lives in a field, the @After close can destroy it and idle the main looper, and tests that open
 * several links call close between them. Signed out, a link starts nothing until
 * resumePendingIntent is called.
 */
package kr.co.dralero.valrazo.presentation.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import ei.User2
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.home.view.EntranceActivity
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ValraZoSimpleWebActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.search.view.SearchEntranceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Links and pushes as LaunchActivity and LandingActivity hand them to the app's link manager. */
@RunWith(RobolectricTestRunner::class)
class LinkRoutingTest {
    /**
     * Typed as ValraZo so that linkHandler is reachable; the shadow of this application collects
     * every started activity.
     */
    private val app = ApplicationProvider.getApplicationContext<ValraZo>()
    /**
     * Only the latest host is kept; open replaces it, and close skips the call while it is still
     * null.
     */
    private var host: ActivityController<HiltHostActivity>? = null

    @After
    fun close() {
        host?.close()
        // Runs what destroying the host posted, so it does not spill into the next open or test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signIn() {
        // The default shared preferences name (package name plus "_preferences"), the same file
        // every test here writes users to and clears them from.
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        // The stored user is what startHome later consults: after clearUser it opens the entrance
        // instead of MainActivity.
        UserRepositoryImpl(prefs, ApiClient.apiService()).setUser(User2("7", nickname = "reader", sessionId = "t"))
    }

    /** The screen that the link opens, the app in front; signed in unless [signedIn] is false. */
    private fun open(link: String, signedIn: Boolean = true): Intent? {
        // Signs in before the host is built, so the host activity already starts with a stored
        // user.
        if (signedIn) signIn()
        host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        // The user passed to the handler; null makes the link wait as a pending intent.
        val user = if (signedIn) User2("7") else null
        app.linkHandler.handleIntentLink(host!!.get(), Intent(Intent.ACTION_VIEW, Uri.parse(link)), user)
        // Null when nothing was started, as in the signed-out test; otherwise it takes the oldest
        // started intent off the queue.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aMainTabLinkOpensTheMainScreenOnItsTab() {
        // The tab query becomes the sub-tab extra (2), while the main-tab position is fixed at 3
        // for this host.
        val intent = open("beautyapp.link://valrazo_shopping_main?tab=2&active_anchor=deals")!!
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // A default of -1 makes a missing extra fail the assertion instead of reading as 0.
        assertEquals(3, intent.getIntExtra("reservedMainTabPosition", -1))
        assertEquals(2, intent.getIntExtra("reservedSubTabPosition", -1))
        assertEquals("deals", intent.getStringExtra("activeAnchor"))
    }

    @Test
    fun aScreenLinkOpensItsScreenWithTheLinksParameters() {
        // A product by its name, and the web view with its url and title.
        val product = open("beautyapp.link://products/Blue%20Hydra%20Serum")!!
        assertEquals(ProductDetailActivity::class.java.name, product.component?.className)
        // The path segment arrives percent-decoded: "Blue%20Hydra%20Serum" becomes "Blue Hydra
        // Serum".
        assertEquals("Blue Hydra Serum", product.getStringExtra(ProductDetailActivity.EXTRA_PRODUCT_CODE))
        close()
        // The url value is percent-encoded so that its colon and slashes stay inside the url
        // parameter.
        val web = open("beautyapp.link://web_view?url=http%3A%2F%2F127.0.0.1%2Fterms&title=Terms")!!
        assertEquals(ValraZoSimpleWebActivity::class.java.name, web.component?.className)
        assertEquals("Terms", web.getStringExtra("intent_key_title"))
        close()
        // A search text with a hash sign keeps the parameters after it.
        val search = open("beautyapp.link://product_search?type=text&query=no#5&category=0101&order=3")!!
        assertEquals("no#5", search.getStringExtra("searchQuery"))
        assertEquals("0101", search.getStringExtra("selectedCategoryCode"))
        assertEquals("3", search.getStringExtra("extra_order_id"))
    }

    @Test
    fun anUnknownHostOpensHomeASearchWithoutQueryTheSearchAndSignedOutTheEntrance() {
        // A host the handler does not recognise falls back to MainActivity.
        val unknown = open("https://beautyapp.example/products_of_nowhere/1")!!
        assertEquals(MainActivity::class.java.name, unknown.component?.className)
        close()
        // A text search without its query opens the search's entrance.
        val bad = open("beautyapp.link://product_search?type=text")!!
        assertEquals(SearchEntranceActivity::class.java.name, bad.component?.className)
        close()
        app.linkHandler.startHome(app)
        val home = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component?.className)
        // Masked to the single bit, because the intent may carry other flags as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        UserRepositoryImpl(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE), ApiClient.apiService()).clearUser()
        app.linkHandler.startHome(app)
        assertEquals(EntranceActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun signedOutALinkWaitsUntilSignInThenOpens() {
        // Signed out, nothing is started yet; the link is kept until resumePendingIntent.
        assertNull(open("beautyapp.link://products/abc", signedIn = false))
        app.linkHandler.resumePendingIntent(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, started.component?.className)
        assertEquals("abc", started.getStringExtra(ProductDetailActivity.EXTRA_PRODUCT_CODE))
    }

    @Test
    fun aPushIsRoutedLikeALinkAndAPushWithoutALinkOpensNothingOfItsOwn() {
        signIn()
        host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        // A push carries its link in the "push_link" extra rather than in the intent's data.
        val push = Intent().putExtra("push_link", "beautyapp.link://my_review?tab=photo").putExtra("push_task_id", "9")
        app.linkHandler.handleIntentLink(host!!.get(), push, User2("7"))
        // An official push waits as a pending intent, the written reviews over the main screen.
        app.linkHandler.resumePendingIntent(app)
        // Drains the queue in start order until the first null: MainActivity first, then the
        // review screen on top of it.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // MainActivity has no "tab" extra (null), while the review screen gets "photo" from the
        // link.
        assertEquals(listOf(null, "photo"), started.map { it.getStringExtra("tab") })
        assertEquals(MainActivity::class.java.name, started[0].component?.className)
        // A push with a task id but no push_link is not handled, and the call returns false.
        assertFalse(app.linkHandler.handleIntentLink(host!!.get(), Intent().putExtra("push_task_id", "10"), User2("7")))
    }
}
