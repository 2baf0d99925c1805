/*
 * Dialog callback that dismisses the dialog and ignores both the button index and the extra map.
 */
package kr.co.dralero.valrazo.presentation.event

import android.content.DialogInterface

import java.util.HashMap

object DismissDialog : Function3<DialogInterface, Int, HashMap<*, *>, Unit> {
    override fun invoke(dialog: DialogInterface, which: Int, extra: HashMap<*, *>) = dialog.dismiss()
}
