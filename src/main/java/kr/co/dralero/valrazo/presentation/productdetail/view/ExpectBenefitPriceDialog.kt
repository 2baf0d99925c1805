/*
 * newInstance stores the message in the arguments bundle, which onCreateDialog reads back, so the
 * text survives recreation of the dialog.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** Explains the lowest price with benefits (GoodsPriceInfoFragment): its [message] and a close button. */
class ExpectBenefitPriceDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setMessage(requireArguments().getString(KEY_MESSAGE)).setPositiveButton(android.R.string.ok, null).create()

    companion object {
        private const val KEY_MESSAGE = "message"

        // Use this instead of the constructor, because onCreateDialog's requireArguments throws
        // when no arguments were set.
        fun newInstance(message: String) = ExpectBenefitPriceDialog().apply { arguments = bundleOf(KEY_MESSAGE to message) }
    }
}
