/*
 * Dialog callback that only dismisses the dialog it is given, ignoring the button index and the
 * data map.
 */
package kr.co.dralero.valrazo.presentation.main.view

import android.content.DialogInterface
import java.util.HashMap
import dialog.DialogCallback

object DismissDialogAction : DialogCallback {
    override fun invoke(dialog: DialogInterface, which: Int, data: HashMap<*, *>) {
        onDismiss(dialog, which, data)
    }

    private fun onDismiss(dialog: DialogInterface, which: Int, data: HashMap<*, *>) {
        dialog.dismiss()
    }
}
