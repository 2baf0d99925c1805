/*
 * A single shared dialog callback that only dismisses the dialog, ignoring the button id and
 * custom data.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import android.content.DialogInterface
import java.util.HashMap
import dialog.DialogCallback

object DismissDialogCallback : DialogCallback {

    override fun invoke(dialog: DialogInterface, buttonId: Int, customData: HashMap<*, *>) {
        dialog.dismiss()
    }
}
