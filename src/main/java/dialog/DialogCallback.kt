package dialog

import android.content.DialogInterface
import java.util.HashMap

/** A dialog button's action: the dialog, the button ([DialogInterface.BUTTON_POSITIVE], ...) and the data put on the builder. */
fun interface DialogCallback {
    operator fun invoke(dialog: DialogInterface, which: Int, data: HashMap<*, *>)
}
