/*
 * Runs LaunchActivity under Robolectric in three ways: a full start from the package's launcher
 * intent, a new intent reaching a running instance, and the error handler called by reflection.
 * The loops wait until ScreenPrinter reports a second window root over the activity, such as a
 * dialog. Texts are then searched for string resources, and the last test also clicks the dialog's
 * positive button.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.R
import kr.co.dralero.valrazo.application.ScreenPrinter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun launchOnThisRootedHostEndsAtTheRootedDeviceDialog() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Gives the active network the internet capability, so the launch gets past the network
        // check and reaches the root check.
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // The manifest's launcher intent, so the test starts whichever activity the app declares;
        // the assert below checks that it is LaunchActivity.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!

        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            lateinit var activity: Activity
            // onActivity runs on the main thread; the activity is captured so it can be polled
            // outside that block.
            scenario.onActivity { activity = it }
            val deadline = System.currentTimeMillis() + 20_000
            // Waits up to 20 s for a second window root, the dialog over the activity.
            while (ScreenPrinter.roots(activity).size < 2 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(activity is LaunchActivity)
            assertTrue(ScreenPrinter.texts(activity).contains(context.getString(R.string.detected_root_device)))
        }
    }

    @Test
    fun aLinkThatReachesTheRunningLaunchIsTheOneItKeeps() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, Intent(context, LaunchActivity::class.java)).setup()
        val link = Uri.parse("beautyapp.link://products/Blue%20Hydra%20Serum")
        // newIntent delivers the link to the already created instance; the assert checks that
        // getIntent now returns that link.
        launch.newIntent(Intent(Intent.ACTION_VIEW, link))
        assertEquals(link, launch.get().intent.data)
        launch.pause().stop().destroy()
    }

    @Test
    fun anUnexpectedErrorOfTheChecksIsShownAndEndsTheLaunch() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, Intent(context, LaunchActivity::class.java)).setup()
        val activity = launch.get()
        // Offline here, the checks stop at their network dialog; an I/O error then reaches the same handler.
        val deadline = System.currentTimeMillis() + 20_000
        while (ScreenPrinter.roots(activity).size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // handleValidateError is private, so it is reached by reflection and given an IOException
        // as the unexpected error.
        LaunchActivity::class.java.getDeclaredMethod("handleValidateError", Throwable::class.java)
            .apply { isAccessible = true }.invoke(activity, IOException("Connection reset"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ScreenPrinter.texts(activity).contains(context.getString(R.string.api_error_retry_later)))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button's click is handled on the looper; once the looper is drained, the
        // activity must be finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        launch.pause().stop().destroy()
    }
}
