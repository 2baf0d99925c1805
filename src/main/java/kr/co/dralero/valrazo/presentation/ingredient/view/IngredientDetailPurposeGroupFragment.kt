/*
 * Shows the shared IngredientDetailViewModel's ingredients grouped by purpose: a title with the
 * purpose and its ingredient count, then one row for each ingredient. The fragment places an
 * IngredientDetailRows in the inflated layout's root and rebuilds the rows on every uiState
 * change. A tap on a row starts the activity that eventIntentFactory builds from that ingredient's
 * id and name.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentIngredientdetailPurposeGroupBinding
import app.navigation.EventIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import kr.co.dralero.valrazo.presentation.ingredient.viewmodel.IngredientDetailViewModel
import kr.co.dralero.valrazo.R

/** The ingredient detail's purpose tab: the product's ingredients by what they do. */
@AndroidEntryPoint
class IngredientDetailPurposeGroupFragment : Hilt_IngredientDetailPurposeGroupFragment() {

    lateinit var eventIntentFactory: EventIntentFactory

    /**
     * Scoped to the host activity, so the other detail tabs share this instance and one load feeds
     * all of them.
     */
    private val viewModel: IngredientDetailViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FragmentIngredientdetailPurposeGroupBinding.inflate(inflater, container, false).root as ViewGroup
        val rows = IngredientDetailRows(root) { startActivity(eventIntentFactory.create(requireContext(), it.id, it.name)) }
        // The observer is tied to the view's lifecycle, so a recreated view gets the current state
        // at once. Rows are cleared first, so an update never adds to the old rows.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            rows.clear()
            // A null state leaves the list empty. byPurpose is already sorted with the most
            // frequent purpose first. An ingredient with several purposes appears under each of
            // them.
            state?.byPurpose?.forEach { (purpose, ingredients) ->
                rows.title(getString(R.string.ingredient_purpose_title, purpose, ingredients.size))
                ingredients.forEach { rows.ingredient(it, null) }
            }
        }
        return root
    }

    companion object {
        fun newInstance(productId: Int, showIngredientEdit: Boolean) = IngredientDetailPurposeGroupFragment().apply {
            arguments = bundleOf("productId" to productId, "showIngredientEdit" to showIngredientEdit)
        }
    }
}
