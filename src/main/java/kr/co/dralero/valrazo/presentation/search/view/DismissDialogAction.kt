/*
 * Dialog callback that dismisses the given dialog and ignores the button index and the data map.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.DialogInterface
import dialog.DialogCallback

object DismissDialogAction : DialogCallback {
    override fun invoke(dialog: DialogInterface, which: Int, data: HashMap<*, *>) {
        dialog.dismiss()
    }
}
