/*
 * Checks the settings screen, opened straight through SettingActivity.IntentFactory for a
 * signed-in member. The push test first turns device notifications off and expects the alarm
 * setting to send the member to the system notification settings. It then turns them on, finds the
 * benefit agree switch in the popup through popupViews and waits for the server to record the
 * agreement. The second test checks the version row and that each of three rows starts its own
 * screen.
 */
package kr.co.dralero.valrazo.presentation.mypage

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import app.api.ApiClient
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.call
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.idleUntil
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.signIn
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.tap
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens.texts
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SettingActivity
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.TermsActivity
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ValraZoSimpleWebActivity
import kr.co.valrazo.designsystem.simulator.DesignSystemSimulatorActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen as the MY tab opens it: the push types behind the device's permission, the app version, the terms, the contact, the simulator. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Test
    fun pushesAskTheDevicesPermissionFirstThenTheBenefitPushIsAgreedOnTheServer() {
        val me = signIn(server, "sora")
        val notifications = shadowOf(MyPageScreens.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // With notifications off, turning the device alarm on has to go through the system
        // settings instead of the popup.
        notifications.setNotificationsEnabled(false)
        val settings = MyPageScreens.open(SettingActivity::class.java, SettingActivity.IntentFactory().create(MyPageScreens.context, null))

        tap(settings, "Device alarm setting")
        tap(settings, "Device alarm on")
        idleUntil { shadowOf(settings).peekNextStartedActivity() != null }
        // The pending launch is taken here, so the queue is empty again before the next step.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(settings).nextStartedActivity.action)

        notifications.setNotificationsEnabled(true)
        tap(settings, "Device alarm setting")
        var agree: CompoundButton? = null
        // The popup is in its own window, not among the activity's views, so every window's tree
        // is searched for the switch.
        idleUntil { agree = popupViews().firstNotNullOfOrNull { it.findViewById(R.id.btn_event_benefit_agree_policy) }; agree != null }
        agree!!.performClick()
        // Polls the server until the click's request has stored the agreement.
        idleUntil { call(server, "GET", "users/me/optional-policies/is_event_benefit_agreed", null, me.sessionId)["isAgreed"].asBoolean }
        assertTrue(call(server, "GET", "users/me/optional-policies/is_event_benefit_agreed", null, me.sessionId)["isAgreed"].asBoolean)
    }

    @Test
    fun theTermsTheContactAndTheSimulatorOpenFromTheirRows() {
        signIn(server, "tae")
        val settings = MyPageScreens.open(SettingActivity::class.java, SettingActivity.IntentFactory().create(MyPageScreens.context, null))
        idleUntil { texts(settings).any { it.startsWith("Setting version ") } }
        assertTrue(texts(settings).toString(), texts(settings).any { it.startsWith("Setting version ") })
        // Each pass taps a row, waits for a launch and takes it, so the next pass sees only its
        // own row's screen.
        for ((row, screen) in listOf("Terms" to TermsActivity::class.java, "Alliance request" to ValraZoSimpleWebActivity::class.java,
            "Design system" to DesignSystemSimulatorActivity::class.java)) {
            tap(settings, row)
            idleUntil { shadowOf(settings).peekNextStartedActivity() != null }
            assertEquals(screen.name, shadowOf(settings).nextStartedActivity.component!!.className)
        }
    }

    /** The views of the app's windows, the popups' too. */
    @Suppress("UNCHECKED_CAST")
    private fun popupViews(): List<View> {
        // WindowManagerGlobal and its mViews field are not public API, so both are reached by
        // reflection.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        // Copied, so the returned list does not change as windows open or close.
        return views.toList()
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
