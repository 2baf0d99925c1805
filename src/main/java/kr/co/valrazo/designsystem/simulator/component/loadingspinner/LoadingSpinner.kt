package kr.co.valrazo.designsystem.simulator.component.loadingspinner

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar

/**
 * The screens' blocking loading dialog: a spinner over a transparent window that the back key
 * doesn't close. create() builds it hidden; show() and start() build it and show it at once.
 */
class LoadingSpinner(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }

    companion object {
        fun create(context: Context): LoadingSpinner = LoadingSpinner(context)
        fun from(context: Context): LoadingSpinner = create(context)
        fun get(context: Context): LoadingSpinner = create(context)
        fun show(context: Context): LoadingSpinner = create(context).also { it.show() }
        fun start(context: Context): LoadingSpinner = show(context)
    }
}
