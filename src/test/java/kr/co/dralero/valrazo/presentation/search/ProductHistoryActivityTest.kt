/*
 * Exercises the recently viewed products screen under Robolectric, with a Compose test rule,
 * against a local server started once per class. memberWithHistory() signs a new member up over
 * HTTP, records three viewed products and stores the session through UserRepositoryImpl, so the
 * screen loads as that member. Each test launches the screen, polls with idleUntil() until names()
 * reports the expected row count, and then drives the shop filter, edit mode, single and full
 * deletion, or recreation, confirming dialogs through confirm(). A final direct HTTP read checks
 * that the deletions reached the server.
 */
package kr.co.dralero.valrazo.presentation.search

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.search.view.ProductHistoryActivity
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The recently viewed products, as the component joins the screen, on the local server's history. */
@RunWith(RobolectricTestRunner::class)
class ProductHistoryActivityTest {
    /**
     * createEmptyComposeRule launches nothing itself; it finds the Compose content of whichever
     * activity ActivityScenario starts.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Calls the server directly with the member's bearer token. A body turns the request into a
     * JSON POST; without one it is a GET. Returns the raw response text.
     */
    private fun http(path: String, token: String, body: String? = null): String {
        val request = Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer $token")
        body?.let { request.post(it.toRequestBody("application/json".toMediaType())) }
        // use closes the response; body!! throws if the server sent no body.
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    /** A member who looked at products 5, 1 and 3, kept as the sign-in keeps them. */
    private fun memberWithHistory(email: String = "seen@example.com"): String {
        val answer = JsonParser.parseString(
            OkHttpClient().newCall(
                Request.Builder().url(server.baseUrl() + "auth/signup")
                    .post("""{"email":"$email","nickname":"${email.substringBefore("@")}"}""".toRequestBody("application/json".toMediaType())).build()
            ).execute().use { it.body!!.string() }
        ).asJsonObject["data"].asJsonObject
        val token = answer["token"].asString
        // One POST per product, so the three views are recorded separately, in the order 5, 1, 3.
        listOf(5, 1, 3).forEach { http("users/me/history/products", token, """{"productIds":[$it]}""") }
        // packageName + "_preferences" is the app's default shared preferences file; saving the
        // user there is what lets the screen start signed in.
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = "seen", sessionId = token))
        return token
    }

    /**
     * Reads names through the adapter instead of child views, so rows that are not laid out still
     * count. Each item is cast to AwardProduct.
     */
    private fun ActivityScenario<ProductHistoryActivity>.names(): List<String> {
        val names = mutableListOf<String>()
        onActivity { activity ->
            val list = activity.findViewById<ListView>(R.id.list_view)
            (0 until list.count).forEach { names += list.adapter.getItem(it).let { p -> (p as product.AwardProduct).getName() } }
        }
        return names
    }

    /**
     * Checks the condition before each idle, for at most 30 seconds. It never fails by itself, so
     * a timeout shows up as the next assert failing.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun confirm() {
        // Takes the most recently shown AlertDialog and presses its positive button; earlier
        // dialogs still in the shown list are ignored.
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly. It
     * returns null when there is none, and callers turn that into an exception with !!.
     */
    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun recentlyViewedProductsAreFilteredAndDeletedOneByOneOrAll() {
        val token = memberWithHistory()
        // Passed to the screen as created by the activity's own IntentBuilder.
        val intent = ProductHistoryActivity.IntentBuilder().create(context, null, true)
        ActivityScenario.launch<ProductHistoryActivity>(intent).use { scenario ->
            idleUntil { scenario.names().size == 3 }
            assertEquals(listOf("Blue Hydra Serum", "Aloe Soothing Toner", "Cedar Bright Serum"), scenario.names())

            // Without the shop's products only the one that is not sold there stays.
            rule.onNodeWithText("Show shopping items").performClick()
            idleUntil { scenario.names().size == 1 }
            assertEquals(listOf("Cedar Bright Serum"), scenario.names())
            // A second click on the same toggle restores all three rows, so the edit steps start
            // from the full list.
            rule.onNodeWithText("Show shopping items").performClick()
            idleUntil { scenario.names().size == 3 }

            // Edit mode: the first row is checked and deleted.
            scenario.onActivity { activity ->
                activity.window.decorView.withText(activity.getString(R.string.appbar_edit))!!.performClick()
                // Robolectric does not lay out ListView children by itself; populateItems creates
                // them so getChildAt(0) returns the first row.
                val list = activity.findViewById<ListView>(R.id.list_view)
                shadowOf(list).populateItems()
                // Checks the first row, Blue Hydra Serum, in the order asserted above.
                list.getChildAt(0).findViewById<CheckBox>(R.id.product_history_check).performClick()
                activity.findViewById<View>(R.id.delete_selected_button).performClick()
                confirm()
            }
            // The other two rows remain in their earlier order.
            idleUntil { scenario.names().size == 2 }
            assertEquals(listOf("Aloe Soothing Toner", "Cedar Bright Serum"), scenario.names())

            // Delete all, from edit mode again.
            scenario.onActivity { activity ->
                activity.window.decorView.withText(activity.getString(R.string.appbar_edit))!!.performClick()
                // Delete-all needs no checked row, only the confirmation below.
                activity.findViewById<View>(R.id.delete_all_button).performClick()
                confirm()
            }
            idleUntil { scenario.names().isEmpty() }
            // Once the list is empty, the empty view must be visible.
            scenario.onActivity { assertEquals(View.VISIBLE, it.findViewById<View>(R.id.empty_view).visibility) }
        }
        // Runs after the scenario is closed: a GET without a body must return an empty data array,
        // so the deletions were sent to the server and not only removed from the screen.
        assertEquals(0, JsonParser.parseString(http("users/me/history/products", token)).asJsonObject["data"].asJsonArray.size())
    }

    @Test
    fun aRecreatedScreenHoldsOneListThatEditModeReaches() {
        // A different email keeps this member's history apart from the first test's, because the
        // server lives for the whole class.
        memberWithHistory("seen-again@example.com")
        ActivityScenario.launch<ProductHistoryActivity>(ProductHistoryActivity.IntentBuilder().create(context, null, true)).use { scenario ->
            idleUntil { scenario.names().size == 3 }
            // recreate() destroys and rebuilds the activity, so the list must load its three rows
            // again.
            scenario.recreate()
            idleUntil { scenario.names().size == 3 }
            scenario.onActivity { activity ->
                val lists = activity.supportFragmentManager.fragments.filterIsInstance<ProductHistoryFragment>()
                // Exactly one ProductHistoryFragment: a restored fragment alongside a newly added
                // one would make two.
                assertEquals(1, lists.size)
                activity.window.decorView.withText(activity.getString(R.string.appbar_edit))!!.performClick()
                // The edit click has to reach the fragment that is actually attached after
                // recreation.
                assertEquals(true, lists.single().isEditMode)
            }
        }
    }

    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts, so that its network client is pointed at the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            // Set before any screen launches in this class.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
