package home

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.navigation.MainTabIntentFactory
import java.time.Duration
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class GoToHomeLifecycleCallbackTest {
    private val homeIntents = object : MainTabIntentFactory {
        override fun createForTab(context: Context, mainTab: MainTab, flag: Boolean) =
            Intent("home").putExtra("tab", mainTab.position)

        override fun createWithFilter(context: Context, a: Int?, b: Int?, flag: Boolean, label: String?) = Intent()

        override fun createWithIds(context: Context, a: Int?, b: Int?, id: Int, c: Int?) = Intent()
    }

    @Test
    fun opensHomeAfterHalfAnHourAwayUnlessALinkOpenedTheApp() {
        RemoteConfigManager.initialize()
        val callback = GoToHomeLifecycleCallback(homeIntents)
        ApplicationProvider.getApplicationContext<Application>().registerActivityLifecycleCallbacks(callback)
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()

        controller.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(29))
        controller.restart().resume()
        assertNull(shadowOf(activity).nextStartedActivity)

        controller.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(30))
        callback.trigger()
        controller.restart().resume()
        assertNull(shadowOf(activity).nextStartedActivity)

        controller.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(30))
        controller.restart().resume()
        assertEquals(MainTab.HOME.position, shadowOf(activity).nextStartedActivity.getIntExtra("tab", -1))
    }
}
