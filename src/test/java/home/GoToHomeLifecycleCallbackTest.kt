/*
 * Checks the app's return-to-home callback by stopping and restarting a plain activity around
 * advances of Robolectric's system clock. Three rounds run in order on the same activity. After 29
 * minutes away, nothing starts. After 30 minutes away with trigger() called on the callback first,
 * nothing starts. After 30 minutes away with no trigger, MainActivity starts on the home tab. Each
 * round reads nextStartedActivity, which takes the intent off Robolectric's queue, so one round's
 * start cannot leak into the next.
 */
package home

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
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
    /** The app's own return to home, as ValraZo registers it from the component. */
    @Test
    fun opensHomeAfterHalfAnHourAwayUnlessALinkOpenedTheApp() {
        RemoteConfigManager.initialize()
        val app = ApplicationProvider.getApplicationContext<ValraZo>()
        // single() fails the test if the app holds no such callback or more than one.
        val callback = app.set.filterIsInstance<GoToHomeLifecycleCallback>().single()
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
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertEquals(MainTab.HOME.position, home.getIntExtra("reservedMainTabPosition", -1))
    }
}
