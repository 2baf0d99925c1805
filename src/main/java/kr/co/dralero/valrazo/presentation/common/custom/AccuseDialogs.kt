package kr.co.dralero.valrazo.presentation.common.custom

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import dialog.DialogCallback
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.common.popup.CommonPopup
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import resources.StringResources
import ui.AuthRequest
import ui.AuthRequestHandler

/**
 * Dialogs of reporting (accusing) a review or a comment: who may report, the reasons popup, the
 * confirmation and the result.
 */
object AccuseDialogs {

    /** Nobody reports their own post: the writer gets a toast and false. */
    @JvmStatic
    fun canAccuse(context: Context, userId: String?, writerId: String?): Boolean {
        if (userId == writerId) {
            ToastHelper.show(context, R.string.accuse_self_fail)
            return false
        }
        return true
    }

    /** A loaded list of reasons goes to [block] with the reported item's id; a failure shows its message. */
    @JvmStatic
    fun <T> handleAccuseReasons(
        context: Context,
        targetId: Int,
        result: AuthRequest<List<T>>?,
        block: (Int, List<T>) -> Unit
    ) {
        if (result == null) return
        AuthRequestHandler.handle(AuthRequestHandler.withSuccess(result) { reasons -> block(targetId, reasons) }) {
            ToastHelper.show(context, it.message ?: context.getString(StringResources.data_receive_fail))
        }
    }

    /** Asks before reporting; only "yes" runs [listener]. */
    @JvmStatic
    fun showAccuseConfirm(activity: Activity, listener: (DialogInterface, Int, HashMap<Any?, Any?>) -> Unit) {
        AlertDialogBuilder(activity)
            .setMessage(StringResources.do_accuse)
            .setPositiveButton(StringResources.valrazo_yes, DialogCallback { dialog, which, data ->
                @Suppress("UNCHECKED_CAST")
                listener(dialog, which, data as HashMap<Any?, Any?>)
            })
            .setNegativeButton(StringResources.valrazo_no, null)
            .show()
    }

    /**
     * A finished report closes the reasons [popup] and thanks the user; a failed one shows its
     * message and leaves the popup open. No result yet does nothing.
     */
    @JvmStatic
    fun showAccuseResult(activity: Activity, result: AuthRequest<*>?, popup: CommonPopup) {
        if (result == null) return
        AuthRequestHandler.handle(AuthRequestHandler.withSuccess(result) {
            popup.dismiss()
            ToastHelper.show(activity, R.string.accuse_success)
        }) {
            ToastHelper.show(activity, it.message ?: activity.getString(StringResources.data_receive_fail))
        }
    }
}
