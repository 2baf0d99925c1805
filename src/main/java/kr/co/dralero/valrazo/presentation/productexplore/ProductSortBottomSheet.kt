/*
 * Shows a list of sort options in a bottom sheet dialog and reports the chosen one to a listener
 * carried in the arguments bundle. newInstance packs the sorts, the selected index and the
 * listener into the arguments. onCreateView reads them back and renders SortList in Compose,
 * opening the sheet state and dismissing the fragment once that state is no longer visible. A tap
 * finds the sort by its index, notifies the listener and closes the sheet.
 */
package kr.co.dralero.valrazo.presentation.productexplore

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.dralero.valrazo.presentation.category.category_explore.view.component.SortList
import kr.co.dralero.valrazo.presentation.productexplore.model.Sort
import kr.co.valrazo.designsystem.template.bottomSheet.rememberBottomSheetState
import theme.R

class ProductSortBottomSheet: BottomSheetDialogFragment() {

    /**
     * The default describeContents and empty writeToParcel mean implementers only have to supply
     * onSortChanged.
     */
    interface OnChangeSortListener : Parcelable {
        fun onSortChanged(sort: Sort)

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
        }
    }

    companion object {
        private const val ARG_SORTS = "ARG_SORTS"
        private const val ARG_SELECTED_INDEX = "ARG_SELECTED_INDEX"
        private const val ARG_ON_CHANGE_SORT_LISTENER = "ARG_ON_CHANGE_SORT_LISTENER"

        fun newInstance(
            sorts: List<Sort>,
            selectedIndex: Int,
            onChangeSortListener: OnChangeSortListener?,
        ) = ProductSortBottomSheet().apply {
            arguments = Bundle().apply {
                // The list is copied into an ArrayList because putParcelableArrayList takes one,
                // and each Sort has to be Parcelable.
                putParcelableArrayList(ARG_SORTS, ArrayList(sorts))
                putInt(ARG_SELECTED_INDEX, selectedIndex)
                putParcelable(
                    ARG_ON_CHANGE_SORT_LISTENER,
                    onChangeSortListener,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Carry the activity window's bar appearance over to the dialog window.
        val lastIsAppearanceLight =
            activity?.window?.run { WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars } ?: true

        dialog?.window?.run {
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = lastIsAppearanceLight
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.SortBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Without arguments, this gives an empty list and index 0.
        val sorts = arguments
            ?.getParcelableArrayList<Sort>(ARG_SORTS)
            .orEmpty()

        val selectedIndex = arguments
            ?.getInt(ARG_SELECTED_INDEX)
            ?: 0

        return ComposeView(requireContext()).apply {
            setContent {
                val state = rememberBottomSheetState()

                // Keyed on Unit, this runs once when the content enters composition and opens the
                // sheet.
                LaunchedEffect(Unit) {
                    state.show()
                }

                SortList(
                    state = state,
                    sorts = sorts,
                    selectedIndex = selectedIndex,
                    onClick = { index -> onTextClick(sorts.first { it.index == index }) },
                )

                // Re-runs each time isVisible changes; once the sheet reports hidden, the fragment
                // is dismissed along with it.
                LaunchedEffect(state.isVisible) {
                    if (!state.isVisible) {
                        dismiss()
                    }
                }
            }
        }
    }

    private fun onTextClick(sort: Sort) {
        // The listener is read from arguments at click time; if none was given, the choice is
        // dropped and the sheet still closes.
        val onChangeSortListener =
            arguments?.getParcelable<OnChangeSortListener>(ARG_ON_CHANGE_SORT_LISTENER)
        onChangeSortListener?.onSortChanged(sort)
        dismiss()
    }
}
