/*
 * Sets a ProgressBar's progress advanced by a head width, deferred with post so that measuredWidth
 * is read after layout.
 */
package kr.co.dralero.valrazo.presentation.util

import android.widget.ProgressBar
import kotlin.math.roundToInt

fun ProgressBar.setProgressWithHead(progress: Float, headWidth: Float) {
    this.post { updateProgressWithHead(headWidth, this, progress) }
}

private fun updateProgressWithHead(headWidth: Float, progressBar: ProgressBar, progress: Float) {
    // Converts the head width from pixels to progress units, e.g. a 20px head on a 200px bar with
    // max 100 adds 10.
    val headPercent = headWidth / progressBar.measuredWidth * progressBar.max
    progressBar.progress = (if (progress != 0f) progress + headPercent else progress).roundToInt()
}
