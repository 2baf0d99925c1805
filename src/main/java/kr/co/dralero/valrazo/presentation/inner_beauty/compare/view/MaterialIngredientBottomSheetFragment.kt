/*
 * Shows, in a bottom sheet, the name and function of the material stored as selectedIngredient in
 * the activity-scoped FoodCompareViewModel. The comparison screen sets that field on a material
 * tap, before its callback runs. With nothing stored, both texts are empty.
 */
package kr.co.dralero.valrazo.presentation.inner_beauty.compare.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.viewmodel.FoodCompareViewModel

/** The information of the functional material picked in the food comparison: its name and what it does. */
class MaterialIngredientBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, not to this sheet.
     */
    private val viewModel: FoodCompareViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Read once, outside setContent, so the content does not follow a later change to
            // selectedIngredient while the sheet is open.
            val line = viewModel.selectedIngredient
            setContent {
                MaterialTheme {
                    Column(Modifier.padding(16.dp)) {
                        Text(line?.name.orEmpty(), style = MaterialTheme.typography.h6)
                        Text(line?.functionality.orEmpty())
                    }
                }
            }
        }

    companion object {
        fun newInstance() = MaterialIngredientBottomSheetFragment()
    }
}
