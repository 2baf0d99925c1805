/*
 * Shows an uncancellable spinner while the activity's PigmentReviewWriteViewModel reports a send,
 * and closes itself once that send has ended.
 */
package kr.co.dralero.valrazo.presentation.make_up.pigment_review.view

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model.PigmentReviewWriteViewModel

/** The pigment review form's spinner while it sends: it closes itself once the send has ended. */
class ProgressDialogFragment : DialogFragment() {

    private val reviewViewModel: PigmentReviewWriteViewModel by activityViewModels()
    private var sending = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        // The local flag makes it close only after a true followed by a false, so the initial
        // false the observer receives before any send leaves the dialog open.
        reviewViewModel.sending.observe(this) { sending ->
            if (sending) this.sending = true else if (this.sending) dismissAllowingStateLoss().also { this.sending = false }
        }
        return Dialog(requireContext()).apply { setContentView(ProgressBar(context)) }
    }

    companion object {
        fun newInstance() = ProgressDialogFragment()
    }
}
