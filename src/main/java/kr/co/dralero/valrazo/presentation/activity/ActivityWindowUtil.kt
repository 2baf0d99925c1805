package kr.co.dralero.valrazo.presentation.activity

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/**
 * The status bar of a screen whose top changes (a header scrolled away, a notice shown). Each
 * setter acts only when its flag is true, so a screen calls a pair with opposite flags and one of
 * them applies.
 */
object ActivityWindowUtil {

    /** Lets the content show through the status bar. */
    @JvmStatic
    fun setTransparentStatusBar(activity: Activity, transparent: Boolean) {
        if (transparent) activity.window.statusBarColor = Color.TRANSPARENT
    }

    /** Gives the status bar a plain white background. */
    @JvmStatic
    fun setSolidStatusBar(activity: Activity, solid: Boolean) {
        if (solid) activity.window.statusBarColor = Color.WHITE
    }

    /** Dark icons, for a light background. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        if (light) setLightIcons(activity, false)
    }

    /** Light icons, for a dark background. */
    @JvmStatic
    fun setDarkStatusBar(activity: Activity, dark: Boolean) {
        if (dark) setLightIcons(activity, true)
    }

    /** A black or a white status bar. */
    @JvmStatic
    fun applyStatusBarColor(activity: Activity, dark: Boolean) {
        activity.window.statusBarColor = if (dark) Color.BLACK else Color.WHITE
    }

    /** Dark icons when [lightBackground], light ones otherwise. */
    @JvmStatic
    fun applyStatusBarIconColor(activity: Activity, lightBackground: Boolean) = setLightIcons(activity, !lightBackground)

    private fun setLightIcons(activity: Activity, lightIcons: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = !lightIcons
    }
}
