/*
 * Serves as a dialog button callback that dismisses the dialog whatever it receives. The button
 * index and the context map are both ignored, so any button passed here just closes it.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import android.content.DialogInterface
import java.util.HashMap
import kotlin.jvm.internal.Lambda

internal object DialogDismissCallback : Lambda<Unit>(3), (DialogInterface, Int, HashMap<String, Any>) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int, context: HashMap<String, Any>) {
        dialog.dismiss()
    }
}
