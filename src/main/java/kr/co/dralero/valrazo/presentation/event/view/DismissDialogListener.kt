/*
 * A stateless dialog button handler that only closes the dialog and ignores the button index and
 * the extra map.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.content.DialogInterface
import java.util.HashMap

// dialog 닫기
internal object DismissDialogListener : Function3<DialogInterface, Int, HashMap<*, *>, Unit> {

    override fun invoke(
        dialog: DialogInterface,
        p2: Int,
        p3: HashMap<*, *>
    ) {
        dialog.dismiss()
    }
}
