package kr.co.dralero.valrazo.application

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.category.category_tab.view.BottomCategoryFragment
import kr.co.dralero.valrazo.presentation.event.BottomEventBenefitFragment
import kr.co.dralero.valrazo.presentation.home.view.EntranceActivity
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.SettingActivity
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.TermsActivity
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.BottomMyPageFragment
import kr.co.dralero.valrazo.presentation.search.view.SearchSuggestionsActivity
import kr.co.dralero.valrazo.presentation.shopping.view.ShoppingHomeFragment
import kr.co.dralero.valrazo.presentation.sign.signup.view.AfterCompleteSignUpActivity
import kr.co.dralero.valrazo.presentation.sign.signup.view.SignUpActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The component joins the screens: each Hilt fragment and activity below gets its fields and view
 * models from DaggerApplicationComponent (an interface it lacks, or a field it leaves unset, stops the
 * screen) and runs against the local server. The app's link manager holds the link policies in the build,
 * each with the screen that it opens.
 */
@RunWith(RobolectricTestRunner::class)
class ComponentInjectionTest {
    private lateinit var server: LocalServer

    @Before
    fun startServer() {
        server = LocalServer.start(0)
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** The tasks due now, a bounded number: a frame that asks for the next at once would never let the queue empty. */
    private fun idle() = repeat(20) {
        val looper = shadowOf(Looper.getMainLooper())
        var ran = 0
        while (!looper.isIdle && ran++ < 1000) looper.runOneTask()
        Thread.sleep(20)
    }

    @Test
    fun tabsAndScreensOpenWithWhatTheComponentGivesThem() {
        val tabs = listOf(BottomCategoryFragment(), BottomEventBenefitFragment(), BottomMyPageFragment(), ShoppingHomeFragment())
        for (tab in tabs) {
            val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
            host.setContentView(FrameLayout(host).apply { id = CONTAINER })
            host.supportFragmentManager.beginTransaction().add(CONTAINER, tab).commitNow()
            idle()
            assertEquals(tab.javaClass.simpleName, Lifecycle.State.RESUMED, tab.lifecycle.currentState)
            // The tab goes before the next screen is set up: the benefit tab's content asks for a frame
            // after each frame, and a later setup would run them without end.
            host.supportFragmentManager.beginTransaction().remove(tab).commitNow()
            idle()
        }
        val screens = listOf(SettingActivity::class.java, TermsActivity::class.java, EntranceActivity::class.java,
            SignUpActivity::class.java, AfterCompleteSignUpActivity::class.java, SearchSuggestionsActivity::class.java)
        for (screen in screens) {
            val activity: Activity = Robolectric.buildActivity(screen).setup().get()
            idle()
            assertEquals(screen.simpleName, false, activity.isFinishing)
        }
    }

    @Test
    fun everyLinkHostRoutesThroughTheAppsLinkManager() {
        val links = ApplicationProvider.getApplicationContext<ValraZo>().linkHandler
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        for (host in DeepLinkHost.entries) {
            links.routeUri(activity, InternalLinkManager.LinkChannel.INTERNAL, Uri.parse("beautyapp://${host.value}?id=7"))
        }
        shadowOf(activity).clearNextStartedActivities()
        links.routeUri(activity, InternalLinkManager.LinkChannel.INTERNAL, Uri.parse("beautyapp://vote_item_detail?id=7"))
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.component?.className == "kr.co.dralero.valrazo.presentation.community.vote.view.VoteDetailActivity" }
        assertEquals(7, opened.getIntExtra("vote_id", 0))
    }

    private companion object {
        const val CONTAINER = 0x7f0ffff0
    }
}
