package home

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import app.navigation.MainTabIntentFactory
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager

/**
 * Registered by ValraZo: when the app comes back to the front after at least
 * [RemoteConfigManager.getGoToHomeTimeMin] minutes in the background, it opens the home tab.
 * [trigger] is called when a link opens the app; the link then chooses the screen instead.
 */
class GoToHomeLifecycleCallback(
    private val mainIntentFactory: MainTabIntentFactory
) : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0
    private var backgroundSince = 0L
    private var openedByLink = false

    fun trigger() {
        openedByLink = true
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ == 0 && backgroundSince > 0L) {
            val awayMillis = SystemClock.elapsedRealtime() - backgroundSince
            if (!openedByLink && awayMillis >= RemoteConfigManager.getGoToHomeTimeMin() * 60_000L) {
                activity.startActivity(mainIntentFactory.createForTab(activity, MainTab.HOME, false))
            }
        }
        openedByLink = false
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0) {
            backgroundSince = SystemClock.elapsedRealtime()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
