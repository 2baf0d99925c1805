/*
 * Exercises the MY tab's favourite-products screen under Robolectric. A fresh member and a folder
 * of three products are created directly through the server's API, and then the folder is opened
 * and emptied through the UI. Folder and product rows are ListView rows, so they are clicked
 * through the list itself, while labelled controls go through MyPageScreens.tap. Each deletion
 * made in the UI is checked twice: against the folder's product ids on the server and against the
 * texts the screen shows. idleUntil polls both, because neither has settled right after the taps.
 */
package kr.co.dralero.valrazo.presentation.mypage

import android.content.DialogInterface
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.call
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.follow
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.signIn
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.texts
import kr.co.dralero.valrazo.presentation.mypage.favorite.view.FavoriteProductActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The MY tab's favourite products: the member's folders and their products, on the local server. */
@RunWith(RobolectricTestRunner::class)
class FavoriteProductTest {

    @Test
    fun aMemberOpensAFolderAndDeletesTheSelectedProductsThenAll() {
        // A new member, whose folder the later clickRow at position 0 expects to find as the first
        // row.
        val user = signIn(server, "collector")
        // The answer's data carries the new folder's id, which every later server check uses.
        val folder = call(server, "POST", "users/me/favorite/product-folders", """{"name":"Daily"}""", user.sessionId)["id"].asInt
        // Adds products 1, 3 and 4, the three that the row label Daily (3) then counts.
        call(server, "POST", "users/me/favorite/product-folders/$folder/products", """{"productIds":[1,3,4]}""", user.sessionId)
        val main = MyPageScreens.open(MainActivity::class.java, MainActivity.MainIntentCreator().createForTab(MyPageScreens.context, MainTab.MY, false))
        tap(main, "Favorite product")
        val favorites = follow(main, FavoriteProductActivity::class.java)
        idleUntil { "Daily (3)" in texts(favorites) }
        // Row 0 is the Daily folder, and opening it lists the folder's products.
        clickRow(favorites, 0)
        idleUntil { "Aloe Lab Aloe Soothing Toner" in texts(favorites) }

        // With nothing selected, nothing is deleted.
        tap(favorites, "Appbar edit")
        // Unlike on the brand screen, no dialog comes first: the toast appears straight after the
        // tap.
        tap(favorites, "Delete selected")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Select the products to delete.", ShadowToast.getTextOfLatestToast())

        // Row 0 is now the first product row, which the checks below show held the Blue Field
        // sunscreen.
        clickRow(favorites, 0)
        tap(favorites, "Delete selected")
        confirm("Delete the selected products from this folder?")
        // Three products less the selected one leaves 2 on the server.
        idleUntil { products(user.sessionId, folder).size == 2 }
        assertEquals(2, products(user.sessionId, folder).size)
        // The screen is waited on separately from the server: Appbar edit must be back among the
        // texts and the deleted product gone.
        idleUntil { "Appbar edit" in texts(favorites) && "Blue Field Blue Daily Sunscreen" !in texts(favorites) }
        assertTrue(texts(favorites).toString(), "Aloe Lab Aloe Soothing Toner" in texts(favorites))

        // Edit is tapped again to reach Delete all.
        tap(favorites, "Appbar edit")
        tap(favorites, "Delete all")
        confirm("Delete all the products in this folder?")
        idleUntil { products(user.sessionId, folder).isEmpty() }
        assertEquals(emptyList<Int>(), products(user.sessionId, folder))
        // With the folder empty, the screen's empty text replaces the rows.
        idleUntil { "No favourite products yet." in texts(favorites) }
        assertTrue(texts(favorites).toString(), "No favourite products yet." in texts(favorites))
    }

    /** Taps the list's row at [position] (a list row is tapped through its list). */
    private fun clickRow(favorites: FavoriteProductActivity, position: Int) {
        // Uses the first ListView found depth-first from the window's root; !! fails the test if
        // the screen holds none.
        val list = find(favorites.window.decorView)!!
        // getChildAt counts only the attached children, so position matches the adapter position
        // only while the list is unscrolled; the row id passed is 0.
        list.performItemClick(list.getChildAt(position), position, 0)
    }

    /**
     * Depth-first: a ListView is returned as soon as it is met, and otherwise the first match
     * among a group's children, or null.
     */
    private fun find(view: android.view.View): ListView? = when (view) {
        is ListView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /** Answers the confirmation that asks [message] with its positive button. */
    private fun confirm(message: String) {
        var dialog: AlertDialog? = null
        idleUntil {
            dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }
            dialog != null
        }
        // If the wait ran out without a match, !! throws here, failing the test.
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The ids of the products in the member's folder on the server. */
    private fun products(token: String?, folder: Int): List<Int> =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "users/me/favorite/product-folders/$folder/products?offset=0&limit=50").header("Authorization", "Bearer $token").build())
            .execute().use { Regex("\"productId\":(\\d+)").findAll(it.body!!.string()).map { m -> m.groupValues[1].toInt() }.distinct().toList() }

    @After
    fun closeScreens() = MyPageScreens.closeAll()

    companion object {
        // Shared by both the class's setup and every test, so server data outlives a single test.
        private lateinit var server: LocalServer

        /** Before the app starts, so that its network client is pointed at the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            // Set before any activity is built, so that ApiClient reads the started server's URL.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
