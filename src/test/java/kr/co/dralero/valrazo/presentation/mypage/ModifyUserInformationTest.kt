/*
 * Covers the profile edit screen: the line showing how the member signs in, a nickname save that
 * the server refuses and one it accepts, and a password change driven through the screen's view
 * model. The first test opens the screen from the MY tab and works it through MyPageScreens' taps
 * and typing, then reads the result from both the server and the stored user. The second test
 * opens the screen directly and collects the view model's password-change states, confirming the
 * final change with a real sign-in.
 */
package kr.co.dralero.valrazo.presentation.mypage

import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.call
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.follow
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.signIn
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.type
import kr.co.dralero.valrazo.presentation.mypage.mypage.AccountSettingViewModel
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ModifyUserInformationActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The profile edit that the MY tab's profile opens: the sign-in type, the nickname's save and its refusal, the password change. */
@RunWith(RobolectricTestRunner::class)
class ModifyUserInformationTest {

    @Test
    fun aMemberSeesHowTheySignInAndSavesANewNicknameButNotATakenOne() {
        // Signed up first only so that its nickname is taken when the first save below tries it.
        signIn(server, "rosa")
        // Signed up second, so this is the member the screens act as.
        val me = signIn(server, "mina")
        val main = MyPageScreens.open(MainActivity::class.java, MainActivity.MainIntentCreator().createForTab(MyPageScreens.context, MainTab.MY, false))
        // The MY tab shows the nickname on its profile entry, and tapping it opens the edit
        // screen.
        tap(main, "mina")
        val profile = follow(main, ModifyUserInformationActivity::class.java)
        // The sign-in line pairs the stored register type with the member's e-mail.
        idleUntil { "email · mina@example.com" in MyPageScreens.texts(profile) }
        assertTrue(MyPageScreens.texts(profile).toString(), "email · mina@example.com" in MyPageScreens.texts(profile))

        // type fills the first Compose node that accepts text, which here is the nickname field.
        type(profile, "rosa")
        tap(profile, "Save")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The refused save ends in the view model's NICKNAME_TAKEN toast, and no confirmation is
        // answered on the way.
        assertEquals(AccountSettingViewModel.NICKNAME_TAKEN, ShadowToast.getTextOfLatestToast())

        type(profile, "minty")
        tap(profile, "Save")
        // An accepted nickname is saved only after the confirmation's 예 button is tapped.
        tap(profile, "예")
        idleUntil { ShadowToast.getTextOfLatestToast() == AccountSettingViewModel.SAVED }
        // Both the server and the device's stored user must carry the new nickname.
        assertEquals("minty", call(server, "GET", "users/me", null, me.sessionId)["nickname"].asString)
        assertEquals("minty", MyPageScreens.users(server).getUser()!!.nickname)
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        signIn(server, "nina", password = "secret12")
        // Opened on its own, without MainActivity, because only its view model is driven.
        val profile = MyPageScreens.open(ModifyUserInformationActivity::class.java)
        val viewModel = ViewModelProvider(profile)[AccountSettingViewModel::class.java]
        val states = mutableListOf<AccountSettingViewModel.PasswordChangeState>()
        // Every state the flow emits is recorded in order while the activity's lifecycle runs.
        profile.lifecycleScope.launch { viewModel.passwordChangeState.collect { states += it } }
        fun change(current: String): AccountSettingViewModel.PasswordChangeState {
            // The count before the call is the baseline: with 1 state recorded, it waits for a
            // 2nd, so the state returned was collected after this call.
            val before = states.size
            viewModel.changePassword(current, "better123")
            idleUntil { states.size > before }
            return states.last()
        }
        // The wrong current password comes first, so the right one still works for the second
        // call.
        assertEquals(AccountSettingViewModel.PasswordChangeState.InvalidCurrentPassword, change("wrong1234"))
        assertEquals(AccountSettingViewModel.PasswordChangeState.Completed, change("secret12"))
        // Signing in with the new password and getting the member's nickname back proves that the
        // server stored it.
        assertEquals("nina", call(server, "POST", "auth/signin", """{"email":"nina@example.com","password":"better123"}""", null)["user"].asJsonObject["nickname"].asString)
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
