/*
 * Drives the MY tab's favourite-brands screen under Robolectric against a local server that the
 * whole class shares, and checks each deletion against the server's own list. The seed member is
 * signed in over HTTP and stored through the user repository before MainActivity opens. The brands
 * screen is reached by a tap and by following the activity that tap started, and each confirmation
 * is answered through the AlertDialog that is showing. Every wait goes through idleUntil, which
 * gives up without failing after 30 seconds, so the assertion after each wait is what fails the
 * test.
 */
package kr.co.dralero.valrazo.presentation.mypage

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.api.ApiClient
import app.register.RegisterType
import ei.User2
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.call
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.follow
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.texts
import kr.co.dralero.valrazo.presentation.mypage.favorite.view.FavoriteBrandActivity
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

/** The MY tab's favourite brands (the seed's member "reviewer" keeps three), on the local server. */
@RunWith(RobolectricTestRunner::class)
class FavoriteBrandTest {

    @Test
    fun aMemberDeletesTheSelectedFavouriteBrandsThenAll() {
        // The member must be stored before MainActivity is built, so signing in comes first.
        val token = signInAsReviewer()
        val brands = openFavoriteBrands()
        // Cedar & Co showing is taken as the list having loaded; the other two names are checked
        // only after that.
        idleUntil { "Cedar & Co" in texts(brands) }
        assertTrue(texts(brands).toString(), "Aloe Lab" in texts(brands) && "Blue Field" in texts(brands))

        // Deleting the selected brands with none selected deletes nothing.
        tap(brands, "편집")
        // With nothing selected, this screen still asks for confirmation and refuses only
        // afterwards with a toast, so the dialog has to be answered before the toast can appear.
        tap(brands, "Delete selected")
        confirm("선택한 브랜드를 삭제할까요?")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("삭제할 브랜드를 선택해주세요", ShadowToast.getTextOfLatestToast())
        // The three seed favourites, ids 1, 2 and 3, are all still on the server.
        assertEquals(listOf(1, 2, 3), favorites(token))

        // Tapping a brand name after the earlier label tap selects it; the result below shows that
        // Aloe Lab held id 1.
        tap(brands, "Aloe Lab")
        tap(brands, "Delete selected")
        confirm("선택한 브랜드를 삭제할까요?")
        // The server is polled until the delete lands: [1, 2, 3] without Aloe Lab's id 1 gives [2,
        // 3].
        idleUntil { favorites(token) == listOf(2, 3) }
        assertEquals(listOf(2, 3), favorites(token))

        // The same label is tapped again before Delete all, as it was before the first deletion.
        tap(brands, "편집")
        tap(brands, "Delete all")
        confirm("전체 브랜드를 삭제할까요?")
        // An empty list shows up as empty_view turning visible; the server check after it proves
        // that every favourite went, not just the shown ones.
        idleUntil { brands.findViewById<View>(kr.co.dralero.valrazo.R.id.empty_view).visibility == View.VISIBLE }
        assertEquals(emptyList<Int>(), favorites(token))
    }

    private fun openFavoriteBrands(): FavoriteBrandActivity {
        // MainActivity is opened on the MY tab; follow then fails unless the tap started
        // FavoriteBrandActivity.
        val main = MyPageScreens.open(MainActivity::class.java, MainActivity.MainIntentCreator().createForTab(MyPageScreens.context, MainTab.MY, false))
        tap(main, "Favorite brand")
        return follow(main, FavoriteBrandActivity::class.java)
    }

    /** Answers the confirmation that asks [message] with its positive button. */
    private fun confirm(message: String) {
        var dialog: AlertDialog? = null
        idleUntil {
            // Only a dialog that is still showing and whose message equals message exactly is
            // taken, the newest first, so a dismissed earlier dialog with the same text is
            // skipped.
            dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }
            dialog != null
        }
        // If no such dialog appeared within the wait, dialog is still null here and !! throws,
        // which fails the test.
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Signs the seed's member "reviewer" in and keeps them as the app's sign-in does; their session token. */
    private fun signInAsReviewer(): String {
        // This signs in rather than signing up, because the member already exists in the seed;
        // call unwraps the answer's data object, which holds the token and userId.
        val answer = call(server, "POST", "auth/signin", """{"email":"reviewer@localhost","password":"test1234"}""", null)
        val token = answer["token"].asString
        // Stores the member exactly as MyPageScreens.signIn does, with the e-mail register type.
        MyPageScreens.users(server).run { setUser(User2(answer["userId"].asString, nickname = "reviewer", sessionId = token)); saveRegisterType(RegisterType.EMAIL) }
        return token
    }

    /** The ids of the member's favourite brands on the server. */
    private fun favorites(token: String): List<Int> =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "users/me/favorite/brands?offset=0&limit=50").header("Authorization", "Bearer $token").build())
            .execute().use { Regex("\"id\":(\\d+)").findAll(it.body!!.string()).map { m -> m.groupValues[1].toInt() }.toList() }

    @After
    fun closeScreens() = MyPageScreens.closeAll()

    companion object {
        // One server serves every test in the class, so data that one test writes stays there for
        // the next.
        private lateinit var server: LocalServer

        /** Before the app starts, so that its network client is pointed at the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The base URL is read from the started server, so no fixed address is assumed
            // anywhere.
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
