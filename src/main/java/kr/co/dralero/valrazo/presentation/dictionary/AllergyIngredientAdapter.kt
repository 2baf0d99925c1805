/*
 * Each row is a plain TextView, reused from convertView when it is one, and its text comes from
 * the ingredient at that position.
 */
package kr.co.dralero.valrazo.presentation.dictionary

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import kr.co.dralero.valrazo.data.ingredient.model.LegacyIngredientDto

/**
 * The rows of the allergy page's ingredients: each ingredient's name, with its EWG grade when
 * [showGrade] is set.
 */
class AllergyIngredientAdapter(
    private val ingredients: List<LegacyIngredientDto>,
    private val showGrade: Boolean,
) : BaseAdapter() {

    override fun getCount(): Int = ingredients.size

    override fun getItem(position: Int): LegacyIngredientDto = ingredients[position]

    /**
     * Row ids are the ingredients' own ids, so two rows of one ingredient share an id.
     */
    override fun getItemId(position: Int): Long = ingredients[position].id.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val ingredient = ingredients[position]
        // The padding, in pixels, is set only on new views, and reused views keep theirs.
        return ((convertView as? TextView) ?: TextView(parent.context).apply { setPadding(24, 24, 24, 24) }).apply {
            // For name A with grade 2 and showGrade set, the text is "A · EWG 2". A null grade
            // shows the name alone.
            text = if (showGrade && ingredient.ewgGrade != null) "${ingredient.name} · EWG ${ingredient.ewgGrade}" else ingredient.name
        }
    }
}
