package kr.co.dralero.valrazo.presentation.webview

import alarm.AppAlarmChecker
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kr.co.dralero.valrazo.presentation.location.LocationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import share.ShareOSMessage

@RunWith(RobolectricTestRunner::class)
class ValrazoWebFragmentTest {

    @Test
    fun fragmentLoadsItsPageAndLaterOnes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ValrazoWebFragment.newInstance(url = "https://shop.example/event/1").apply {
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
    }
}
