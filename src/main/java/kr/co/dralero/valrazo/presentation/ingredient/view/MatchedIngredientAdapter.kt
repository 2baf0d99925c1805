/*
 * Lists the ingredient names a product matched, followed by one footer row showing the match
 * count. setMatchResult copies the names and the count out of an IngredientMatch into the
 * adapter's own fields. View types and bindings read only those fields, and setMatchResult does
 * not notify, so the caller must refresh the adapter after setting a result.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MatchedCountBinding
import app.databinding.MatchedIngredientBinding
import kr.co.dralero.valrazo.presentation.util.ellipsize
import model.IngredientMatch

class MatchedIngredientAdapter(
        private var ingredientMatch: IngredientMatch? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Ingredient rows keep the base adapter's default view type, 0, so this value marks only
         * the footer.
         */
        private const val VIEW_TYPE_FOOTER = 1
    }

    class CountViewHolder(val binding: MatchedCountBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindCount(count: Int) {
            binding.count = count
            binding.executePendingBindings()
        }
    }

    class IngredientNameViewHolder(val binding: MatchedIngredientBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindIngredientName(ingredientName: String) {
            // Names are shortened by the shared ellipsize helper with a limit of 10 before they
            // are bound.
            binding.ingredientName = ellipsize(ingredientName, 10).toString()
            binding.executePendingBindings()
        }
    }

    private var matchedIngredients: List<String> = emptyList()
    private var matchedCount = 0

    fun setMatchResult(match: IngredientMatch?) {
        // A null match, or one without ingredients, leaves an empty name list and a count of 0, so
        // only the footer row shows.
        matchedIngredients = match?.ingredients?.map { it.name } ?: emptyList()
        matchedCount = match?.count ?: 0
        ingredientMatch = match
    }

    /**
     * Adds one row for the footer, which is always present: 3 names give 4 rows, and no names give
     * 1.
     */
    override fun getItemCount() = matchedIngredients.size + 1

    /**
     * The footer sits right after the last name, for example at position 3 for 3 names, or at
     * position 0 when there are none.
     */
    fun isFooterPosition(position: Int) = matchedIngredients.size == position

    override fun getItemViewType(position: Int) = if (isFooterPosition(position)) VIEW_TYPE_FOOTER else super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_FOOTER) {
            val binding = MatchedCountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = CountViewHolder(binding)
        } else {
            val binding = MatchedIngredientBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = IngredientNameViewHolder(binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CountViewHolder -> holder.bindCount(matchedCount)
            is IngredientNameViewHolder -> holder.bindIngredientName(matchedIngredients[position])
        }
    }
}
