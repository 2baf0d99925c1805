package kr.co.dralero.valrazo.presentation.event.view

import androidx.test.core.app.ActivityScenario
import app.api.ApiClient
import eventdata.EventItem.EventStatus
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The free trials' own list, opened from the benefit tab: its categories, status chips and events. */
@RunWith(RobolectricTestRunner::class)
class FreeTrialActivityTest {

    @Test
    fun theBenefitTabOpensTheFreeTrialsWhichOpenTheirEvents() {
        // A signed-in user with no session: no treasure, so no reward popup over the tab.
        MyPageScreens.users(server).setUser(ei.User2("1", nickname = "mint"))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { main ->
                MyPageScreens.tap(main, "혜택")
                BenefitTabScreens.tapMoreOf(main, main.getString(R.string.free_trial))
                val list = MyPageScreens.follow(main, FreeTrialActivity::class.java)
                // The list's rows are laid out by a frame (as in the test below): idling alone left the wait to its deadline.
                MyPageScreens.idleUntil { MyPageScreens.frame(list); MyPageScreens.texts(list).contains("Try the Blue Hydra Serum") }
                val texts = MyPageScreens.texts(list)
                assertTrue(texts.toString(), texts.contains("Try the Aloe Soothing Toner"))
                // Only free trials: the benefit event of the same seed is not listed.
                assertFalse(texts.contains("Points for your first review"))
                MyPageScreens.tap(list, "Try the Aloe Soothing Toner")
                MyPageScreens.idleUntil { shadowOf(list).peekNextStartedActivity() != null }
                val intent = shadowOf(list).nextStartedActivity
                assertEquals(EventContentActivity::class.java.name, intent.component?.className)
                assertEquals(1, intent.getIntExtra("valrazoEventId", 0))
            }
        }
    }

    @Test
    fun theEndedChipListsNoneAStatusReportedBackShowsAndAnUnknownCategoryLeaves() {
        MyPageScreens.signIn(server, "ftrules" + System.nanoTime() % 100000)
        val list = MyPageScreens.open(FreeTrialActivity::class.java, FreeTrialActivity.IntentFactory().create(MyPageScreens.context))
        MyPageScreens.idleUntil { MyPageScreens.frame(list); MyPageScreens.texts(list).contains("Try the Blue Hydra Serum") }
        val open = list.getString(R.string.event_bottom_button_apply)
        assertEquals(MyPageScreens.texts(list).toString(), 2, MyPageScreens.texts(list).count { it == open })

        // An event page's reported status replaces the listed one.
        list.handleEventStatus(1, EventStatus.APPLIED)
        MyPageScreens.idleUntil { MyPageScreens.frame(list); MyPageScreens.texts(list).contains(list.getString(R.string.event_bottom_button_view_apply)) }
        assertEquals(1, MyPageScreens.texts(list).count { it == open })

        // No free trial of the seed has ended: the ended chip shows the empty state.
        MyPageScreens.tap(list, "Ended")
        MyPageScreens.idleUntil { MyPageScreens.texts(list).contains(list.getString(R.string.free_trial_terminated_empty_title)) }
        assertFalse(MyPageScreens.texts(list).contains("Try the Aloe Soothing Toner"))

        // A category that is not among the free trials' leaves for the main screen.
        val unknown = MyPageScreens.open(FreeTrialActivity::class.java, FreeTrialActivity.IntentFactory().create(list, 99))
        MyPageScreens.idleUntil { shadowOf(unknown).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(unknown).nextStartedActivity.component?.className)
        assertEquals(list.getString(R.string.invalid_deeplink_message), ShadowToast.getTextOfLatestToast())
    }

    @After
    fun closeScreens() = MyPageScreens.closeAll()

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
