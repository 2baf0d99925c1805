package appstatus

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registered by ValraZo: keeps track of the app's activities, tells whether the app is in the
 * foreground or already running, and passes activity starts to registered listeners.
 */
class AppStatusLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    interface Listener {
        fun onActivityCreated(activity: Activity)

        fun onActivityStarted(activity: Activity)
    }

    private val runningActivities = mutableListOf<Activity>()
    private val listeners = mutableListOf<Listener>()
    private var createdCount = 0
    private var startedCount = 0

    val isForeground: Boolean
        get() = startedCount > 0

    /** True when an activity other than [activity] is alive in this process. */
    fun hasRunningActivity(activity: Activity): Boolean = runningActivities.any { it !== activity }

    /** True once the process has created an activity before the newest one. */
    fun isAppLaunched(): Boolean = createdCount > 1

    fun register(listener: Listener) {
        listeners.add(listener)
    }

    fun unregister(listener: Listener) {
        listeners.remove(listener)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdCount++
        runningActivities.add(activity)
        listeners.toList().forEach { it.onActivityCreated(activity) }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        listeners.toList().forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        runningActivities.remove(activity)
    }
}
