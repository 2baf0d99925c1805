package kr.co.valrazo.designsystem.component.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

/** Gives a view the design-system dialog's card: white, with 16dp round corners that clip it. */
fun View.applyDialogStyle(customContext: Context = context) {
    background = GradientDrawable().apply {
        setColor(Color.WHITE)
        cornerRadius = 16 * customContext.resources.displayMetrics.density
    }
    clipToOutline = true
}
