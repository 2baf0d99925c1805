package kr.co.dralero.valrazo.presentation.productdetail.pigment.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import res.R

/** The pigment gallery's request to share a colour photo of the product, offered once a screen. */
class ActivityScope : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.pigment_request_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        fun newInstance() = ActivityScope()
    }
}
