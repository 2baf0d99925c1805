package kr.co.dralero.valrazo.application

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import localserver.LocalServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/**
 * Runs the program in Robolectric, its host, against the local server of stubs/:
 *   mvn -B test -Dtest=StartRunner#launch   the launcher
 * prints the screen's texts and writes target/screenshots/NAME.png. Not named *Test, so the plain
 * test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    private lateinit var server: LocalServer
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        server = LocalServer.start(0)
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        // The emulated device is online; Robolectric's default network lacks the internet capability.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun launch() {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<Activity>(intent).use { show("launch", it) { a -> ScreenPrinter.roots(a).size > 1 } }
    }

    private fun <A : Activity> show(name: String, scenario: ActivityScenario<A>, ready: (Activity) -> Boolean) {
        lateinit var activity: Activity
        scenario.onActivity { activity = it }
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !ready(activity)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        println("== $name: " + ScreenPrinter.texts(activity).joinToString(" | "))
        val file = File("target/screenshots/$name.png")
        ScreenPrinter.screenshot(activity, file)
        println("== screenshot: ${file.absolutePath}")
    }
}
