package kr.co.dralero.valrazo.common.extension

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/** Conversions from dp to pixels at the device's density. */
object DimensionExtensions {
    private val density: Float get() = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * density).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * density

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)
}

/** This many dp in pixels. */
val Int.dp: Int get() = DimensionExtensions.dpToPx(this)

/** This many dp in pixels. */
val Int.px: Int get() = DimensionExtensions.dpToPx(this)

fun Int.toPx(): Int = DimensionExtensions.dpToPx(this)

fun Int.dpToPx(): Int = DimensionExtensions.dpToPx(this)

fun Context.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
