/*
 * Checks through Robolectric's package manager that the launcher intent and browsable view links
 * for the app's scheme and hosts resolve to the launch activity, and that a foreign host resolves
 * to nothing.
 */
package kr.co.dralero.valrazo

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManifestTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val launch = "kr.co.dralero.valrazo.presentation.home.view.LaunchActivity"

    /**
     * Resolves a browsable VIEW intent for the link and returns the chosen activity's class name,
     * or null when nothing matches.
     */
    private fun opens(link: String): String? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        return context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
    }

    @Test
    fun theLauncherAndTheAppsLinksOpenTheLaunchScreen() {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)
        assertEquals(launch, launcher?.component?.className)
        val links = listOf("beautyapp.link://home", "https://beautyapp.example/products/3", "http://www.beautyapp.example/")
        for (link in links) {
            // The link itself is the assertion message, so a failure names the link that went
            // elsewhere.
            assertEquals(link, launch, opens(link))
        }
        assertNull(opens("https://elsewhere.example/"))
    }
}
