/*
 * Lists the shared IngredientDetailViewModel's ingredients by skin type. Each type gets a title,
 * then a count line and rows for the ingredients that suit it, then the same for those that
 * trouble it. The list is rebuilt on each uiState change. A loaded state with no skin-type data
 * shows a single "none" line instead.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentIngredientdetailSkinTypeBinding
import app.navigation.EventIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import kr.co.dralero.valrazo.presentation.ingredient.viewmodel.IngredientDetailViewModel
import kr.co.dralero.valrazo.R

/**
 * The ingredient detail's skin-type tab: for each skin type, the product's ingredients that suit it
 * and those that trouble it.
 */
@AndroidEntryPoint
class IngredientDetailSkinTypeFragment : Hilt_IngredientDetailSkinTypeFragment() {

    lateinit var eventIntentFactory: EventIntentFactory

    private val viewModel: IngredientDetailViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FragmentIngredientdetailSkinTypeBinding.inflate(inflater, container, false).root as ViewGroup
        val rows = IngredientDetailRows(root) { startActivity(eventIntentFactory.create(requireContext(), it.id, it.name)) }
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            rows.clear()
            state ?: return@observe
            // Only a non-null state reaches this line. So the "none" text means the ingredients
            // have no skin-type entries, not that loading is still under way.
            if (state.bySkinType.isEmpty()) rows.text(getString(R.string.ingredient_skin_type_none))
            state.bySkinType.forEach { (skinType, effects) ->
                rows.title(skinType)
                // Effects are looked up by the literal keys "good" and "bad", so rows grouped
                // under any other effect key are not shown. A missing key skips both its count
                // line and its rows.
                effects["good"]?.let { good -> rows.text(getString(R.string.ingredient_skin_type_good, good.size)); good.forEach { rows.ingredient(it, null) } }
                effects["bad"]?.let { bad -> rows.text(getString(R.string.ingredient_skin_type_bad, bad.size)); bad.forEach { rows.ingredient(it, null) } }
            }
        }
        return root
    }

    companion object {
        fun newInstance(productId: Int, showIngredientEdit: Boolean) = IngredientDetailSkinTypeFragment().apply {
            arguments = bundleOf("productId" to productId, "showIngredientEdit" to showIngredientEdit)
        }
    }
}
