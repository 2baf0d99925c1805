/*
 * Lists sub-products as tappable text rows under a prompt. The rows come from the parent
 * IngredientFragment's view model state at the moment the view is created. The sheet must
 * therefore be shown as a child of that fragment; otherwise only the prompt appears.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ingredient.Ingredient
import kr.co.dralero.valrazo.R

/**
 * The sub-products of the ingredient tab's product (the tab's [IngredientFragment] holds them):
 * a tap hands the sub-product and its place to the listener and closes the sheet.
 */
class SubProductBottomSheet : IngredientBaseFragment() {

    /**
     * This is null until it is set. A tap then still dismisses the sheet but notifies no one.
     */
    private var onSubProductSelected: ((Ingredient, Int) -> Unit)? = null

    fun setOnSubProductSelected(listener: (Ingredient, Int) -> Unit) {
        onSubProductSelected = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(requireContext()).apply { setText(R.string.pd_sub_product_pick) })
        // The state is read once, so later state changes do not update rows that are already
        // built.
        val state = (parentFragment as? IngredientFragment)?.ingredientViewModel?.state?.value
        state?.summaries.orEmpty().forEachIndexed { index, subProduct ->
            list.addView(TextView(requireContext()).apply {
                text = subProduct.productName.orEmpty()
                // Marks the row whose id matches the sub-product currently chosen in the state.
                isSelected = subProduct.id == state?.subProductId
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    // The index passed on is the row's position in summaries.
                    onSubProductSelected?.invoke(subProduct, index)
                    dismiss()
                }
            })
        }
        return list
    }

    companion object {
        fun newInstance() = SubProductBottomSheet()
    }
}
