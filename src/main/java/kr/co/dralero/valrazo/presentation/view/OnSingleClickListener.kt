/*
 * Runs a click callback only when more than one second has passed since the previous click.
 */
package kr.co.dralero.valrazo.presentation.view

import android.view.View

class OnSingleClickListener(
    private val onSingleClick: (View) -> Unit
) : View.OnClickListener {

    companion object

    private var lastClickTime: Long = 0

    fun isClickAllowed(): Boolean {
        return System.currentTimeMillis() - lastClickTime > 1000L
    }

    override fun onClick(v: View?) {
        if (isClickAllowed() && v != null) {
            onSingleClick(v)
        }

        // Updated even for dropped clicks, so taps every 800 ms never fire after the first one.
        lastClickTime = System.currentTimeMillis()
    }
}
