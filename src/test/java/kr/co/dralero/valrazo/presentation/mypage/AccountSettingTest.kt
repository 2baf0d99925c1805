/*
 * Checks sign-out reached from the MY tab, using the shared MyPageScreens helpers. After a member
 * is signed in, MainActivity opens on the MY tab. Each tap on a labelled item is followed to the
 * screen it starts: settings, then account. Logging out through the confirm dialog must lead to
 * EntranceActivity and leave no stored user.
 */
package kr.co.dralero.valrazo.presentation.mypage

import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.home.view.EntranceActivity
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.follow
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.signIn
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.AccountSettingActivity
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SettingActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The MY tab's settings and the account screen, as the component joins them, on the local server. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingTest {

    @Test
    fun aMemberOpensTheAccountFromTheMyTabsSettingsAndSignsOutToTheEntrance() {
        // The member is set up before MainActivity opens, so the MY tab starts signed in.
        signIn(server, "mina")
        val main = MyPageScreens.open(MainActivity::class.java, MainActivity.MainIntentCreator().createForTab(MyPageScreens.context, MainTab.MY, false))
        tap(main, "Setting")
        val settings = follow(main, SettingActivity::class.java)
        tap(settings, "Setting menu account")
        val account = follow(settings, AccountSettingActivity::class.java)

        // Sign-out takes two taps: the logout item, then the dialog's ok.
        tap(account, "Account setting account logout")
        tap(account, "Account setting logout confirm dialog ok")
        follow(account, EntranceActivity::class.java)
        // After sign-out the user store for this server must return null.
        assertNull(MyPageScreens.users(server).getUser())
    }

    /**
     * Runs after each test so no screen stays open into the next.
     */
    @After
    fun closeScreens() = MyPageScreens.closeAll()

    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts, so that its network client is pointed at the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server starts once for the class and its base URL is set under
            // ApiClient.BASE_URL_PROPERTY.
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
