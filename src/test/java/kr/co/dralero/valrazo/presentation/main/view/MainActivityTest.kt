package kr.co.dralero.valrazo.presentation.main.view

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import ei.User2
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.category.category_tab.view.BottomCategoryFragment
import kr.co.dralero.valrazo.presentation.event.BottomEventBenefitFragment
import kr.co.dralero.valrazo.presentation.home.view.BottomHomeFragment
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.BottomMyPageFragment
import kr.co.dralero.valrazo.presentation.shopping.view.BottomShoppingFragment
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: LocalServer
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = LocalServer.start(0)
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        // Past the launch: a signed-in user, as the sign-in keeps them.
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl())).setUser(User2("1", nickname = "mint"))
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        server.stop()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens), bounded as [idle]. */
    @After
    fun idleAfterClosing() = idle()

    @Test
    fun opensOnItsHomeTabAndATapOnAnotherTabShowsThatTab() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                idle()
                assertTrue(activity.supportFragmentManager.fragments.single { it.isVisible } is BottomHomeFragment)

                tapTab(activity.window.decorView, "카테고리")
                idle()
                assertTrue(activity.supportFragmentManager.fragments.single { it.isVisible } is BottomCategoryFragment)

                // The shopping tab's first show applies its reserved sub-tab before the fragment is added.
                tapTab(activity.window.decorView, "쇼핑")
                idle()
                assertTrue(activity.supportFragmentManager.fragments.single { it.isVisible } is BottomShoppingFragment)

                // The benefit tab's lists (a user with no session: no treasure, so no reward popup).
                tapTab(activity.window.decorView, "혜택")
                idle()
                assertTrue(activity.supportFragmentManager.fragments.single { it.isVisible } is BottomEventBenefitFragment)

                tapTab(activity.window.decorView, "마이")
                idle()
                assertTrue(activity.supportFragmentManager.fragments.single { it.isVisible } is BottomMyPageFragment)
            }
            stopFrames()
        }
    }

    @Test
    fun backOnAnotherTabReturnsHomeAndOnHomeASecondBackExits() {
        val intent = MainActivity.MainIntentCreator().createForTab(context, MainTab.CATEGORY, false)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                idle()
                assertTrue(activity.supportFragmentManager.fragments.single { it.isVisible } is BottomCategoryFragment)

                activity.onBackPressed()
                idle()
                assertTrue(activity.supportFragmentManager.fragments.single { it.isVisible } is BottomHomeFragment)
                activity.onBackPressed()
                assertFalse(activity.isFinishing)
                activity.onBackPressed()
                assertTrue(activity.isFinishing)
            }
            stopFrames()
        }
    }

    /**
     * Closing idles the looper until it is empty; a tab's running animation asks for a frame after each
     * frame, each advancing the clock, so that idle would not return (seen on a two-core run): no frames
     * are drawn from here on (until tearDown).
     */
    private fun stopFrames() = ShadowChoreographer.setPaused(true)

    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(10) {
            // The tasks due now, a bounded number: a view that posts itself again each time it runs
            // would never let the queue empty.
            var ran = 0
            while (!looper.isIdle && ran++ < 1000) looper.runOneTask()
            Thread.sleep(20)
        }
    }

    /** Taps the bottom-bar item labelled [label] (its clickable node merges the label). */
    private fun tapTab(view: View, label: String): Boolean = when (view) {
        is ViewRootForTest -> tapTab(view.semanticsOwner.rootSemanticsNode, label)
        is ViewGroup -> (0 until view.childCount).any { tapTab(view.getChildAt(it), label) }
        else -> false
    }

    private fun tapTab(node: SemanticsNode, label: String): Boolean {
        val click = node.config.getOrNull(SemanticsActions.OnClick)?.action
        if (click != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }) {
            return click()
        }
        return node.children.any { tapTab(it, label) }
    }
}
