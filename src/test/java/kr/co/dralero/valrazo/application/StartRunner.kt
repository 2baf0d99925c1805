package kr.co.dralero.valrazo.application

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/**
 * Runs the program in Robolectric, its host, against the local server of stubs/:
 *   mvn -B test -Dtest=StartRunner#launch   the launcher
 *   mvn -B test -Dtest=StartRunner#main     the main screen, behind the launch checks
 * prints the screen's texts and writes target/screenshots/NAME.png. Not named *Test, so the plain
 * test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun goOnline() {
        // The emulated device is online; Robolectric's default network lacks the internet capability.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts, so that its network client is pointed at the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Test
    fun launch() {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<Activity>(intent).use { show("launch", it) { a -> ScreenPrinter.roots(a).size > 1 } }
    }

    /**
     * The main screen, behind the launch checks (which stop at the rooted-device dialog on these
     * hosts): a user signed up on the local server and kept as the sign-in keeps them.
     */
    @Test
    fun main() {
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"runner@example.com","nickname":"runner"}""".toRequestBody("application/json".toMediaType()))
            .build()
        val answer = OkHttpClient().newCall(signUp).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject
        }
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = "runner", sessionId = answer["token"].asString))
        // The launch checks give the app's Remote Config fetch its time; here it is waited for.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && ShadowLog.getLogsForTag("RemoteConfig").none { it.msg.startsWith("RemoteConfigFetchAndActivateTask") }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        ActivityScenario.launch<Activity>(Intent(context, MainActivity::class.java))
            .use { show("main", it) { a -> ScreenPrinter.texts(a).size > 6 } }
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
