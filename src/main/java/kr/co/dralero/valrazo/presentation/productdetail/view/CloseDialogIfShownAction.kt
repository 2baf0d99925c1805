/*
 * Dismisses the dialog when one is passed and does nothing for null; the id and extras arguments
 * go unused.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.DialogInterface

internal object CloseDialogIfShownAction : (DialogInterface?, Int, HashMap<*, *>?) -> Unit {
    override fun invoke(dialogInterface: DialogInterface?, id: Int, extras: HashMap<*, *>?) {
        dialogInterface?.dismiss()
    }
}
