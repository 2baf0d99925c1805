/*
 * Shows groups of similar-ingredient products, each group led by its title row. Assigning
 * hintSections flattens the groups into items, one list that mixes title strings and product
 * objects. View types, bindings and the section lookup all index into that list, with a String
 * element marking a title. Clicks and impressions report the product together with the title of
 * the section it falls under.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimilarProductBinding
import app.databinding.SimilarTitleBinding
import kr.co.dralero.valrazo.presentation.impression.trackImpression
import model.SimilarIngredientHintProduct
import model.SimilarIngredientHintSection

class SimilarIngredientHintAdapter(
        hintSections: List<SimilarIngredientHintSection> = emptyList(),
        private val clickListener: (SimilarIngredientHintProduct, String) -> Unit,
        private val impressionListener: (SimilarIngredientHintProduct, String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Title rows use this type; product rows fall back to the default type 0.
         */
        private const val VIEW_TYPE_HEADER = 1
    }

    class TitleViewHolder(private val binding: SimilarTitleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindTitle(title: String) {
            binding.title = title
            binding.executePendingBindings()
        }
    }

    class SimilarProductViewHolder(private val binding: SimilarProductBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindProduct(product: SimilarIngredientHintProduct, title: String, clickListener: (SimilarIngredientHintProduct, String) -> Unit) {
            binding.product = product
            binding.onClick = View.OnClickListener {
                clickListener.invoke(product, title)
            }
            binding.executePendingBindings()
        }
    }

    /**
     * Flat list behind every position: titles are Strings, products are
     * SimilarIngredientHintProduct values.
     */
    private var items: List<Any> = emptyList()

    // Setting the sections rebuilds the flat list of titles and products
    var hintSections: List<SimilarIngredientHintSection> = hintSections
        set(value) {
            // Only items is rebuilt here; the adapter is not notified, so the caller must refresh
            // the view.
            items = flattenSections(value)
            field = value
        }

    /**
     * Puts each title before its products: sections A with p1, p2 and B with p3 give A, p1, p2, B,
     * p3.
     */
    fun flattenSections(sections: List<SimilarIngredientHintSection>): List<Any> {
        return ArrayList<Any>().apply {
            sections.forEach { section ->
                add(section.title)
                addAll(section.products)
            }
        }
    }

    /**
     * Returns the last String before the position: in A, p1, p2, B, p3, position 4 gives B. It
     * scans from the start on every call and throws NoSuchElementException if no title comes
     * before the position.
     */
    fun findSectionTitle(position: Int) = items.subList(0, position).filterIsInstance<String>().last()

    override fun getItemCount(): Int {
        return items.size
    }

    fun isTitlePosition(position: Int) = items[position] is String

    override fun getItemViewType(position: Int): Int {
        return if (isTitlePosition(position)) {
            VIEW_TYPE_HEADER
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_HEADER) {
            val binding = SimilarTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = TitleViewHolder(binding)
        } else {
            val binding = SimilarProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = SimilarProductViewHolder(binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            holder.bindTitle(items[position] as String)
        } else if (holder is SimilarProductViewHolder) {
            val product = items[position] as SimilarIngredientHintProduct
            // The title is found at bind time and captured by both the click and the impression
            // callbacks.
            val sectionTitle = findSectionTitle(position)
            holder.bindProduct(product, sectionTitle, clickListener)
            holder.itemView.trackImpression {
                impressionListener.invoke(product, sectionTitle)
            }
        }
    }
}
