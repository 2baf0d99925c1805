/*
 * Builds an AlertDialog with one checkbox per ImageType, checked from the activity-scoped view
 * model's pendingImageTypes, and edits that set as boxes change. Each toggle, apply and reset is
 * reported to the hosting activity through Listener.
 */
package kr.co.dralero.valrazo.presentation.review.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import filter.CommunityFilter
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.review.ImageType
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewPhotoViewModel

/**
 * The review photo grid's filter: the kinds of photos to show, picked into the screen's view model
 * ([ReviewPhotoViewModel.pendingImageTypes]); apply and reset are handed to the screen ([Listener]).
 */
class ImagesFilterDialog : DialogFragment() {

    interface Listener {
        fun onFilterReset()
        fun onOrderSelected(order: CommunityFilter)
        fun onImageTypeSelected(imageType: ImageType)
        fun onFilterApplied()
        fun onSortChanged()
    }

    private val viewModel: ReviewPhotoViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the hosting activity does not implement Listener.
        val listener = requireActivity() as Listener
        val types = ImageType.entries
        // The array lines up with entries by index, which the click handler's which depends on.
        val checked = types.map { it in viewModel.pendingImageTypes }.toBooleanArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.review_photo_filter_title)
            .setMultiChoiceItems(types.map { getString(it.label) }.toTypedArray(), checked) { _, which, isChecked ->
                val type = types[which]
                // Builds a new set on each toggle instead of changing the old one.
                viewModel.pendingImageTypes = if (isChecked) viewModel.pendingImageTypes + type else viewModel.pendingImageTypes - type
                listener.onImageTypeSelected(type)
            }
            .setPositiveButton(R.string.review_photo_filter_apply) { _, _ -> listener.onFilterApplied() }
            .setNeutralButton(R.string.review_photo_filter_reset) { _, _ ->
                listener.onFilterReset()
                // Apply follows reset at once, so the cleared choice takes effect without a second
                // tap.
                listener.onFilterApplied()
            }
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(): ImagesFilterDialog = ImagesFilterDialog()
    }
}
