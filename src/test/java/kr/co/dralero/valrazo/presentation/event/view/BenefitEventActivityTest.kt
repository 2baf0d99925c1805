/*
 * Checks the benefit event list in two ways. From the main screen, the benefit tab's "more" for
 * events must open the list. Opened by category, the list must narrow to that category's events.
 * Events are counted by how many apply or close buttons the list shows. Each count is polled with
 * a frame before reading the texts, and the tapped event's intent is read from what the list
 * records. An unknown category must send the user to the main screen.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.test.core.app.ActivityScenario
import app.api.ApiClient
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.mypage.MyPageScreens
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The benefit events' own list, opened from the benefit tab: its categories, status chips and events. */
@RunWith(RobolectricTestRunner::class)
class BenefitEventActivityTest {

    /**
     * Counts exact matches of a label in the screen's texts, so the number of apply buttons is the
     * number of open events shown.
     */
    private fun count(list: BenefitEventActivity, label: String) = MyPageScreens.texts(list).count { it == label }

    @Test
    fun theBenefitTabOpensTheBenefitEventsWhichOpenTheirEvents() {
        // A signed-in user with no session: no treasure, so no reward popup over the tab.
        MyPageScreens.users(server).setUser(ei.User2("1", nickname = "mint"))
        // use closes the main scenario when the block ends, in addition to closeAll.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { main ->
                MyPageScreens.tap(main, "혜택")
                BenefitTabScreens.tapMoreOf(main, main.getString(R.string.event))
                val list = MyPageScreens.follow(main, BenefitEventActivity::class.java)
                val open = list.getString(R.string.event_bottom_button_apply)
                // The open events other than free trials: the first review's points and the half-price week.
                MyPageScreens.idleUntil { MyPageScreens.frame(list); count(list, open) == 2 }
                assertEquals(MyPageScreens.texts(list).toString(), 2, count(list, open))
                MyPageScreens.tap(list, open)
                MyPageScreens.idleUntil { shadowOf(list).peekNextStartedActivity() != null }
                val intent = shadowOf(list).nextStartedActivity
                assertEquals(EventContentActivity::class.java.name, intent.component?.className)
                // Tapping an apply button must start EventContentActivity with that event's
                // valrazoEventId, here 3.
                assertEquals(3, intent.getIntExtra("valrazoEventId", 0))
            }
        }
    }

    @Test
    fun aCategoryAndTheEndedChipNarrowTheListAndAnUnknownCategoryLeaves() {
        // The list is opened on category 3; a count of exactly one open event confirms the
        // narrowing.
        val list = MyPageScreens.open(BenefitEventActivity::class.java, BenefitEventActivity.IntentFactory().create(MyPageScreens.context, 3))
        val open = list.getString(R.string.event_bottom_button_apply)
        // The category "Shopping" holds the half-price week alone.
        MyPageScreens.idleUntil { MyPageScreens.frame(list); count(list, open) == 1 }
        assertEquals(MyPageScreens.texts(list).toString(), 1, count(list, open))
        // The All chip must bring back both open events.
        MyPageScreens.tap(list, "All")
        MyPageScreens.idleUntil { MyPageScreens.frame(list); count(list, open) == 2 }
        // The spring sample box has ended: it is the one event of the ended chip, closed to a guest.
        MyPageScreens.tap(list, "Ended")
        val closed = list.getString(R.string.event_bottom_button_close)
        MyPageScreens.idleUntil { MyPageScreens.frame(list); count(list, closed) == 1 }
        // On the Ended chip no apply button is left, and exactly one close button is shown.
        assertEquals(MyPageScreens.texts(list).toString(), 0, count(list, open))
        assertEquals(1, count(list, closed))

        // Category 99 matches no category, so the list is expected to start MainActivity instead;
        // the earlier list is used as the context.
        val unknown = MyPageScreens.open(BenefitEventActivity::class.java, BenefitEventActivity.IntentFactory().create(list, 99))
        MyPageScreens.idleUntil { shadowOf(unknown).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(unknown).nextStartedActivity.component?.className)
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
