/*
 * Tests the launch validators one at a time under Robolectric. The root check runs against the
 * host, the network check against the shadow connectivity manager, and the review-count and update
 * checks against stub sources passed as lambdas. A failed check shows up as the validator's own
 * exception type, caught with assertThrows; a passing check returns normally or returns its value.
 */
package kr.co.dralero.valrazo.presentation.home.data.launch

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.MutableLiveData
import home.StatusCounts
import home.StatusLanding
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ui.AuthRequest

@RunWith(RobolectricTestRunner::class)
class LaunchChecksTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun rootingCheckRefusesThisHost() {
        // The machines that run this project run as root with su on the PATH.
        assertThrows(RootingCheckValidator.RootedDeviceException::class.java) {
            // Runs on Dispatchers.IO; runBlocking waits for the check and rethrows its exception
            // on the test thread.
            runBlocking { RootingCheckValidator(Dispatchers.IO).checkRootedDevice() }
        }
    }

    @Test
    fun networkCheckPassesOnlyWithAnInternetNetwork(): Unit = runBlocking {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // With no capabilities set on the active network, the check throws.
        assertThrows(NetworkValidator.NetworkException::class.java) {
            runBlocking { NetworkValidator(context).validateNetwork() }
        }

        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the internet capability, so the next call must return without
        // throwing.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        NetworkValidator(context).validateNetwork()
    }

    @Test
    fun reviewCountIsTheServersCountAndZeroWhenTheRequestFails(): Unit = runBlocking {
        // The loader takes a function returning LiveData of an AuthRequest; this stub returns one
        // already holding a success with count 12345.
        val counted = ReviewCountLoader { MutableLiveData(AuthRequest.success(StatusCounts(count = 12345))) }
        assertEquals(12345, counted.loadReviewCount())
        val failed = ReviewCountLoader { MutableLiveData(AuthRequest.error<StatusCounts>(IOException())) }
        // An error result turns into 0 rather than an exception.
        assertEquals(0, failed.loadReviewCount())
    }

    @Test
    fun updateCheckStopsOnARequiredUpdateAndElseGivesTheSplash(): Unit = runBlocking {
        val splash = StatusLanding.SplashImage(isEnabled = true, imageUrl = "splash.png")
        val current = StatusLanding(payload = splash)
        // assertSame: the validator hands back the landing's own payload object.
        assertSame(splash, UpdateValidator { flowOf(current) }.validateUpdate())
        // Missing landing data is not a required update: the result is null and nothing is thrown.
        assertNull(UpdateValidator { flowOf(null) }.validateUpdate())

        val outdated = StatusLanding(isUpdateRequired = true, message = "Update", marketLink = "market://x")
        val error = assertThrows(UpdateValidator.UpdateException::class.java) {
            runBlocking { UpdateValidator { flowOf(outdated) }.validateUpdate() }
        }
        // The exception carries the message and the market link parsed to a Uri, for the caller to
        // show.
        assertEquals("Update", error.updateMessage)
        assertEquals(Uri.parse("market://x"), error.marketLink)
    }
}
