/*
 * Same behaviour as CloseDialogAction: dismisses the given dialog and ignores the id and extras
 * arguments.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.DialogInterface

internal object CloseDialogActionSecondary : (DialogInterface, Int, HashMap<*, *>) -> Unit {
    override fun invoke(dialog: DialogInterface, id: Int, extras: HashMap<*, *>) {
        dialog.dismiss()
    }
}
