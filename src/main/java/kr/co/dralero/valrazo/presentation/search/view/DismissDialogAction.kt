package kr.co.dralero.valrazo.presentation.search.view

import android.content.DialogInterface
import kg.n_2

object DismissDialogAction : n_2 {
    /**
     * Ignores which and data; any button press just dismisses the dialog.
     */
    override fun invoke(dialog: DialogInterface, which: Int, data: HashMap<*, *>) {
        dialog.dismiss()
    }
}
