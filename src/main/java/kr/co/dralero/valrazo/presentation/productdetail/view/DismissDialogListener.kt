/*
 * Dialog button callback that only dismisses the dialog it receives, ignoring which button was
 * pressed and the params map.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.DialogInterface
import java.util.HashMap

class DismissDialogListener : (DialogInterface, Int, HashMap<*, *>) -> Unit {
    companion object {
        /**
         * One shared instance suffices because the class holds no state.
         */
        val DISMISS_LISTENER = DismissDialogListener()
    }

    override fun invoke(dialog: DialogInterface, which: Int, params: HashMap<*, *>) {
        dismissDialog(dialog, which, params)
    }

    fun dismissDialog(dialog: DialogInterface, which: Int, params: HashMap<*, *>) {
        dialog.dismiss()
    }
}
