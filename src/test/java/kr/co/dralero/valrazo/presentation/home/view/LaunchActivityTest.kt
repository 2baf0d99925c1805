package kr.co.dralero.valrazo.presentation.home.view

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.R
import kr.co.dralero.valrazo.application.ScreenPrinter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun launchOnThisRootedHostEndsAtTheRootedDeviceDialog() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!

        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            lateinit var activity: Activity
            scenario.onActivity { activity = it }
            val deadline = System.currentTimeMillis() + 20_000
            while (ScreenPrinter.roots(activity).size < 2 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(activity is LaunchActivity)
            assertTrue(ScreenPrinter.texts(activity).contains(context.getString(R.string.detected_root_device)))
        }
    }
}
