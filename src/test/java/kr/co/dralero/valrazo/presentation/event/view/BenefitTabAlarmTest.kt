/*
 * Drives MainActivity's benefit tab against a local server to check its notification banner. With
 * notifications turned off in Robolectric's NotificationManager shadow, tapping the banner's
 * receive text shows an AlertDialog, and its positive button starts the app-notification settings
 * for a result. A cancelled result leaves the banner in place. Once notifications are on, the same
 * tap removes the banner without a new dialog. The companion starts one server for the class and
 * points ApiClient at it through a system property before any activity is launched.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The benefit tab's alarm banner: the device's notifications asked for, through the dialog and the system settings. */
@RunWith(RobolectricTestRunner::class)
class BenefitTabAlarmTest {

    /**
     * Shadow of the application's NotificationManager; the test flips its enabled flag to choose
     * which branch the banner takes.
     */
    private val notifications = shadowOf(
        ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))

    @Test
    fun theBannerAsksForNotificationsAndHidesOnceTheyAreOn() {
        // The time-based suffix makes a clash with a member signed in earlier on the same server
        // unlikely.
        MyPageScreens.signIn(server, "evalarm" + System.nanoTime() % 100000)
        // This is set before launch so that the tab first renders with notifications off and shows
        // the banner.
        notifications.setNotificationsEnabled(false)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { main ->
                val banner = main.getString(R.string.alarm_benefit_description)
                val receive = main.getString(R.string.notification_receive)
                MyPageScreens.tap(main, "혜택")
                MyPageScreens.idleUntil { MyPageScreens.texts(main).contains(banner) }

                // Off: the dialog asks; its confirmation opens the app's notification settings.
                MyPageScreens.tap(main, receive)
                // The dialog appears after the tap has been processed, so the looper is idled
                // until the latest dialog is a showing AlertDialog.
                MyPageScreens.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
                val dialog = ShadowDialog.getLatestDialog() as AlertDialog
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                // Peeking leaves the started activity queued, so nextStartedActivityForResult
                // below can still take it.
                MyPageScreens.idleUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
                val settings = shadowOf(main).nextStartedActivityForResult
                assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.intent.action)

                // Back from the settings with notifications still off: the banner stays.
                shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
                // Idling lets the activity's result handling run before the dialog and banner are
                // checked.
                shadowOf(Looper.getMainLooper()).idle()
                assertFalse(ShadowDialog.getLatestDialog().isShowing)
                assertTrue(MyPageScreens.texts(main).contains(banner))

                // Turned on meanwhile: a tap asks nothing and the banner goes.
                notifications.setNotificationsEnabled(true)
                // The count of dialogs shown before the tap lets the last assertion prove that
                // this tap opened none.
                val dialogs = ShadowDialog.getShownDialogs().size
                MyPageScreens.tap(main, receive)
                MyPageScreens.idleUntil { !MyPageScreens.texts(main).contains(banner) }
                assertFalse(MyPageScreens.texts(main).contains(banner))
                assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
            }
        }
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            // This must be set before MainActivity launches so that its ApiClient requests go to
            // this server.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
