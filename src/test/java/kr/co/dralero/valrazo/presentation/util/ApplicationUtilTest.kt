/*
 * Tests ApplicationUtil over the app context and a test preferences file. It checks that the ids
 * made on first run are kept, that a version code that was set outlasts the installed one, and the
 * camera's content URI.
 */
package kr.co.dralero.valrazo.presentation.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationUtilTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
    /**
     * The util stores its values in this preferences file, and a second instance built on the same
     * file reads them back.
     */
    private val util = ApplicationUtil(context, preferences)

    @Test
    fun firstRunMakesTheIdsOnceAndKeepsThem() {
        util.initOnFirstRun()
        val appId = util.getAppId()
        val deviceKey = util.getDeviceKey()

        // A second first-run call must leave both ids unchanged.
        util.initOnFirstRun()

        assertTrue(appId.isNotEmpty())
        assertNotEquals(appId, deviceKey)
        assertEquals(appId, util.getAppId())
        assertEquals(deviceKey, util.getDeviceKey())
    }

    @Test
    fun recordedVersionCodeOutlastsTheInstalledOne() {
        val installed = util.versionCode
        // For example, an installed code of 1 is recorded as 8, and a new instance on the same
        // preferences reads 8.
        util.versionCode = installed + 7

        assertEquals(installed + 7, ApplicationUtil(context, preferences).versionCode)
    }

    @Test
    fun cameraUriIsSharedThroughTheAppsFileProvider() {
        // The URI uses the "<package>.provider" authority, with the photo at /camera/photo.jpg.
        val uri = util.cameraUri

        assertEquals("content", uri.scheme)
        assertEquals("${context.packageName}.provider", uri.authority)
        assertEquals("/camera/photo.jpg", uri.path)
    }
}
