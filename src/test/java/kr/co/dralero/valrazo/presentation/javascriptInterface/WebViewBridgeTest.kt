/*
 * Tests AppWebViewBridge through its WebViewBridge interface. The bridge gets a weak reference to
 * a Robolectric activity, an Unconfined coroutine scope and a callback that appends everything it
 * sends to sent. Each test calls bridge methods with raw strings and compares the recorded list in
 * order.
 */
package kr.co.dralero.valrazo.presentation.javascriptInterface

import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import snackbar.SnackBarStyles
import snackbar.SnackBarType
import zp.LoadingIntent

@RunWith(RobolectricTestRunner::class)
class WebViewBridgeTest {

    private val sent = mutableListOf<Any?>()

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Dispatchers.Unconfined runs launched work in the caller until its first suspension, so sent
     * is filled by the time the assertions run.
     */
    private val bridge: WebViewBridge =
        AppWebViewBridge(WeakReference(activity), CoroutineScope(Dispatchers.Unconfined)) { sent += it }

    @Test
    fun snackbarRequestBecomesAViewIntentWithTheIconsStyle() {
        bridge.showSnackbar("""{"message":"Saved","icon":"Success","link":{"text":"View","url":"https://shop.example/a"}}""")
        bridge.showSnackbar("""{"message":"Look","icon":"Other"}""")
        // A blank message and text that is not JSON must produce nothing, so four calls record
        // only two intents.
        bridge.showSnackbar("""{"message":" "}""")
        bridge.showSnackbar("not json")

        // An icon with no matching style, such as "Other", falls back to SnackBarType.Default, and
        // a missing link gives null text and URL.
        assertEquals(
            listOf(
                WebViewBridge.SnackBarViewIntent("Saved", SnackBarType.Styled(SnackBarStyles.Success), "View", "https://shop.example/a"),
                WebViewBridge.SnackBarViewIntent("Look", SnackBarType.Default, null, null),
            ),
            sent,
        )
    }

    @Test
    fun loadingCallsAndUnreadableDialogsGoToTheScreen() {
        bridge.showLoading("{}")
        bridge.dismissLoading("{}")
        // An alert with an empty message, an alert without one, and a confirm that is not JSON
        // each reach the screen as a failed PageCallback that carries the raw string unchanged.
        bridge.alert("""{"message":""}""")
        bridge.alert("{}")
        bridge.confirm("oops")

        assertEquals(
            listOf(
                LoadingIntent.Loading(false),
                LoadingIntent.Hide,
                JavascriptCartBridge.PageCallback("""{"message":""}""", isSuccess = false),
                JavascriptCartBridge.PageCallback("{}", isSuccess = false),
                JavascriptCartBridge.PageCallback("oops", isSuccess = false),
            ),
            sent,
        )
    }
}
