/*
 * Checks the status bar helpers on a Robolectric activity. Each helper takes a flag and acts only
 * when the flag is true, so every case pairs one true call with one false call. The colour or icon
 * appearance that results shows which of the two helpers applied.
 */
package kr.co.dralero.valrazo.presentation.activity

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityWindowUtilTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * A getter, so each read asks the insets controller again and sees the latest helper call.
     */
    private val lightAppearance get() = WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars

    @Test
    fun onlyTheSetterWhoseFlagIsTrueApplies() {
        ActivityWindowUtil.setTransparentStatusBar(activity, true)
        // The false flag must leave the transparent colour from the previous line in place.
        ActivityWindowUtil.setSolidStatusBar(activity, false)
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)

        ActivityWindowUtil.setTransparentStatusBar(activity, false)
        ActivityWindowUtil.setSolidStatusBar(activity, true)
        // Switching the flags makes the solid helper apply, and it paints the bar white.
        assertEquals(Color.WHITE, activity.window.statusBarColor)
    }

    @Test
    fun lightAndDarkBarsSwitchTheIcons() {
        ActivityWindowUtil.setLightStatusBar(activity, true)
        ActivityWindowUtil.setDarkStatusBar(activity, false)
        assertTrue(lightAppearance)

        ActivityWindowUtil.setLightStatusBar(activity, false)
        ActivityWindowUtil.setDarkStatusBar(activity, true)
        // With the dark helper applied, the bar no longer asks for light-status-bar icons.
        assertFalse(lightAppearance)
    }
}
