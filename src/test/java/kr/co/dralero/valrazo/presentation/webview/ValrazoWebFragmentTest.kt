package kr.co.dralero.valrazo.presentation.webview

import alarm.AppAlarmChecker
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kr.co.dralero.valrazo.presentation.javascriptInterface.AppWebViewBridge
import kr.co.dralero.valrazo.presentation.javascriptInterface.WebViewBridge
import kr.co.dralero.valrazo.presentation.location.LocationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import share.ShareOSMessage
import zp.LoadingIntent
import zp.ViewIntent

@RunWith(RobolectricTestRunner::class)
class ValrazoWebFragmentTest {

    @Test
    fun fragmentLoadsItsPagesAndHearsThePagesBridge() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val intents = mutableListOf<ViewIntent>()
        val fragment = ValrazoWebFragment.newInstance(url = "https://shop.example/event/1", dispatchViewIntent = { intents += it }).apply {
            locationProvider = LocationProvider(activity)
            appAlarmChecker = AppAlarmChecker(activity)
            shareOSMessage = ShareOSMessage()
            mainDispatcher = Dispatchers.Main
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("https://shop.example/event/1", shadowOf(fragment.requireWebView()).lastLoadedUrl)

        fragment.loadUrl("https://shop.example/event/2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://shop.example/event/2", shadowOf(fragment.requireWebView()).lastLoadedUrl)

        // The page's bridge reaches the screen.
        val bridge = shadowOf(fragment.requireWebView()).getJavascriptInterface(AppWebViewBridge.NAME) as WebViewBridge
        // Handed on at once; the main looper is not run after it, as the spinner then animates.
        bridge.showLoading("{}")
        assertEquals(listOf<ViewIntent>(LoadingIntent.Loading(false)), intents)
    }
}
