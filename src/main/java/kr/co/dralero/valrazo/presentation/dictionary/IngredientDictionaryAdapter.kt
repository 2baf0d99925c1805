/*
 * Backs the dictionary's search list with a caller-owned ArrayList that pages are appended to and
 * that is cleared for a new search; each row is a single TextView, reused when possible.
 */
package kr.co.dralero.valrazo.presentation.dictionary

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import kr.co.dralero.valrazo.data.ingredient.model.LegacyIngredientDto

/** The ingredient dictionary's search results, a page added at a time: each ingredient's name and EWG grade. */
class IngredientDictionaryAdapter(private val items: ArrayList<LegacyIngredientDto>) : BaseAdapter() {

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Unlike clearItems, this does not notify the list, so the caller must call
     * notifyDataSetChanged after appending.
     */
    fun addItems(page: List<LegacyIngredientDto>) = items.addAll(page)

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): LegacyIngredientDto = items[position]

    override fun getItemId(position: Int): Long = items[position].id.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val ingredient = items[position]
        return ((convertView as? TextView) ?: TextView(parent.context).apply { setPadding(24, 24, 24, 24) }).apply {
            // A row without a grade shows the name alone; with grade 3 it reads "name · EWG 3".
            text = listOfNotNull(ingredient.name, ingredient.ewgGrade?.let { "EWG $it" }).joinToString(" · ")
        }
    }
}
