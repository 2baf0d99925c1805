package kr.co.dralero.valrazo.presentation.webview

import android.os.Looper
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.presentation.javascriptInterface.AppWebViewBridge
import kr.co.dralero.valrazo.presentation.javascriptInterface.WebViewBridge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zp.LoadingIntent
import zp.ViewIntent

@RunWith(RobolectricTestRunner::class)
class ValrazoWebFragmentTest {

    @Test
    fun fragmentLoadsItsPagesAndHearsThePagesBridge() {
        // The app's component gives the fragment its location provider, alarm checker, share and dispatcher.
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val intents = mutableListOf<ViewIntent>()
        val fragment = ValrazoWebFragment.newInstance(url = "https://shop.example/event/1", dispatchViewIntent = { intents += it })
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
