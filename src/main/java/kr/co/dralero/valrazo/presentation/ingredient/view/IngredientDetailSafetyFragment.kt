/*
 * Lists the shared IngredientDetailViewModel's ingredients by safety level, highest level first.
 * Each level gets a title with its count, and each row shows the ingredient's EWG grade when it
 * has one. Below them, a bold title opens the products with similar ingredients. Its product and
 * sub-product ids come from the arguments that newInstance writes. The list is cleared and rebuilt
 * on every uiState change.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentIngredientBinding
import app.navigation.EventIntentFactory
import app.navigation.IngredientIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import kr.co.dralero.valrazo.presentation.ingredient.viewmodel.IngredientDetailViewModel
import kr.co.dralero.valrazo.R

/**
 * The ingredient detail's safety tab: the product's ingredients by EWG grade (a tap opens the
 * ingredient's information page) and the products with similar ingredients.
 */
@AndroidEntryPoint
class IngredientDetailSafetyFragment : Hilt_IngredientDetailSafetyFragment() {

    lateinit var eventIntentFactory: EventIntentFactory

    lateinit var ingredientIntentFactory: IngredientIntentFactory

    private val viewModel: IngredientDetailViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FragmentIngredientBinding.inflate(inflater, container, false).root as ViewGroup
        val rows = IngredientDetailRows(root) { startActivity(eventIntentFactory.create(requireContext(), it.id, it.name)) }
        // These arguments are read once per view creation; requireArguments throws if the fragment
        // was made without them.
        val productId = requireArguments().getInt(PRODUCT_ID)
        // 0 stands for "no sub-product". newInstance stores a null id as 0, and this turns it back
        // into null.
        val subProductId = requireArguments().getInt(SUB_PRODUCT_ID).takeIf { it != 0 }
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            rows.clear()
            state ?: return@observe
            // Sections follow the fixed LEVELS order, not the map's order. A level with no
            // ingredients has no key in bySafety, so it gets no title.
            for (level in LEVELS) {
                val ingredients = state.bySafety[level] ?: continue
                rows.title(getString(titleOf(level), ingredients.size))
                ingredients.forEach { rows.ingredient(it, it.ewgGrade?.let { grade -> getString(R.string.ingredient_ewg_grade, grade) }) }
            }
            // This title is added for any loaded state, even one with no ingredients. Only a null
            // state skips it.
            rows.title(getString(R.string.ingredient_similar_products)).setOnClickListener {
                startActivity(ingredientIntentFactory.createByProduct(requireContext(), productId, subProductId))
            }
        }
        return root
    }

    /**
     * Maps a level key to its title resource. Any key other than LOW, MODERATE or HIGH, UNKNOWN
     * included, gets the unknown title.
     */
    private fun titleOf(level: String) = when (level) {
        IngredientDetailViewModel.LOW -> R.string.ingredient_safety_low
        IngredientDetailViewModel.MODERATE -> R.string.ingredient_safety_moderate
        IngredientDetailViewModel.HIGH -> R.string.ingredient_safety_high
        else -> R.string.ingredient_safety_unknown
    }

    companion object {
        private const val PRODUCT_ID = "productId"
        private const val SUB_PRODUCT_ID = "subProductId"
        private const val SHOW_INGREDIENT_EDIT = "showIngredientEdit"
        /**
         * The order in which the sections appear on screen: HIGH, MODERATE, LOW, then UNKNOWN.
         */
        private val LEVELS = listOf(IngredientDetailViewModel.HIGH, IngredientDetailViewModel.MODERATE,
            IngredientDetailViewModel.LOW, IngredientDetailViewModel.UNKNOWN)

        fun newInstance(productId: Int, subProductId: Int?, showIngredientEdit: Boolean) = IngredientDetailSafetyFragment().apply {
            // A missing sub-product id is stored as 0, which onCreateView reads back as null.
            arguments = bundleOf(PRODUCT_ID to productId, SUB_PRODUCT_ID to (subProductId ?: 0), SHOW_INGREDIENT_EDIT to showIngredientEdit)
        }
    }
}
