/*
 * Shows a product list as one RecyclerView: a row of short ingredient chips, a category row with
 * the product count, one row per product, and a closing row with the overall count. The public
 * fields hold the data and can be replaced from outside. Positions, view types and bindings are
 * worked out from those fields on each call, so the owner must notify the adapter after changing
 * them. Each product row hosts its own nested MatchedIngredientAdapter laid out as a flexbox.
 * Clicks and impressions are reported through the two callbacks, with the product's index in
 * products.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import app.databinding.CategoryBinding
import app.databinding.IngredientCountBinding
import app.databinding.ProductItemBinding
import app.databinding.ShortIngredientChipBinding
import app.databinding.ShortIngredientsBinding
import kr.co.dralero.valrazo.presentation.impression.trackImpression
import model.Product
import resources.DrawableResources

class ProductListAdapter(
        var count: Int? = null,
        var categoryName: String? = null,
        var products: List<Product> = emptyList(),
        var shortIngredientNames: List<String> = emptyList(),
        val clickListener: (Product, Int) -> Unit,
        private val onProductImpression: (Int, Product) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These view types are for the fixed rows; product rows fall back to the default type 0.
         */
        private const val VIEW_TYPE_CATEGORY = 1
        private const val VIEW_TYPE_FOOTER = 2
        private const val VIEW_TYPE_HEADER = 3
    }

    class CountViewHolder(val binding: IngredientCountBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindCount(count: Int) {
            binding.count = count
            binding.executePendingBindings()
        }
    }

    class CategoryViewHolder(val binding: CategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindCategory(categoryName: String, count: Int) {
            binding.categoryName = categoryName
            binding.count = count
            binding.executePendingBindings()
        }
    }

    class ShortIngredientViewHolder(val binding: ShortIngredientsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindShortIngredients(shortIngredientNames: List<String>) {
            // Chips from an earlier bind are removed first, so a recycled holder does not show old
            // and new chips together.
            binding.chipContainer.removeAllViews()
            shortIngredientNames.map {
                // Each chip is inflated without a parent and then added to the container one at a
                // time.
                ShortIngredientChipBinding.inflate(LayoutInflater.from(itemView.context)).apply {
                    ingredientName = it
                }
            }.forEach {
                binding.chipContainer.addView(it.root)
            }
            binding.executePendingBindings()
        }
    }

    class ProductViewHolder(val binding: ProductItemBinding,
                            val matchedIngredientAdapter: MatchedIngredientAdapter) : RecyclerView.ViewHolder(binding.root) {

        fun bindProduct(product: Product, position: Int,
                        clickListener: (Product, Int) -> Unit,
                        onProductImpression: (Int, Product) -> Unit) {
            // setMatchResult does not notify, so the nested list is refreshed here explicitly.
            matchedIngredientAdapter.setMatchResult(product.ingredientMatch)
            matchedIngredientAdapter.notifyDataSetChanged()
            binding.product = product
            binding.position = position
            // The listener captures the product and index from this bind, so it is replaced on
            // every rebind.
            binding.onClick = View.OnClickListener {
                clickListener.invoke(product, position)
            }
            binding.root.trackImpression {
                onProductImpression.invoke(position, product)
            }
            binding.executePendingBindings()
        }
    }

    fun createMatchedIngredientAdapter() = MatchedIngredientAdapter()

    /**
     * Draws horizontal dividers between the chips of the nested flexbox list, using the
     * divider_4dp drawable.
     */
    fun createFlexboxItemDecoration(context: Context) = FlexboxItemDecoration(context).apply {
        setOrientation(FlexboxItemDecoration.HORIZONTAL)
        setDrawable(AppCompatResources.getDrawable(context, DrawableResources.divider_4dp))
    }

    fun createFlexboxLayoutManager(context: Context) = FlexboxLayoutManager(context)

    /**
     * The header and footer rows exist only when there are products. These return 1 or 0 so they
     * can be added straight into counts and offsets.
     */
    private fun hasProductsHeader() = if (products.isEmpty()) 0 else 1

    fun hasProductsFooter() = if (products.isEmpty()) 0 else 1

    /**
     * Stands for the single category row and is also that row's position, index 1.
     */
    val FIX_SECTION = 1

    override fun getItemCount(): Int {
        // With 3 products this is 1 + 1 + 3 + 1 = 6; with no products it is 1, a single row.
        return FIX_SECTION + hasProductsHeader() + products.size + hasProductsFooter()
    }

    fun isHeaderPosition(position: Int) = position == 0

    private fun isFixSectionPosition(position: Int) = position == FIX_SECTION

    private fun isLastPosition(position: Int) = itemCount - 1 == position

    override fun getItemViewType(position: Int) = when {
        // The checks run in this order. With no products, the only row, position 0, is the
        // short-ingredient header, so no category or footer row appears. With 3 products, position
        // 0 is the header, 1 the category, 2 to 4 the products and 5 the footer.
        isHeaderPosition(position) -> VIEW_TYPE_HEADER
        isFixSectionPosition(position) -> VIEW_TYPE_CATEGORY
        isLastPosition(position) -> VIEW_TYPE_FOOTER
        else -> super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ShortIngredientsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = ShortIngredientViewHolder(binding)
            }
            VIEW_TYPE_FOOTER -> {
                val binding = IngredientCountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = CountViewHolder(binding)
            }
            VIEW_TYPE_CATEGORY -> {
                val binding = CategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = CategoryViewHolder(binding)
            }
            else -> {
                // The nested list is set up once per holder, so rebinding never adds a second
                // decoration or layout manager.
                val adapter = createMatchedIngredientAdapter()
                val binding = ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val recyclerView = binding.ingredientList.recyclerView
                recyclerView.layoutManager = createFlexboxLayoutManager(parent.context)
                recyclerView.adapter = adapter
                recyclerView.addItemDecoration(createFlexboxItemDecoration(parent.context))
                holder = ProductViewHolder(binding, adapter)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // requireNotNull throws IllegalArgumentException if categoryName or count is still null
        // when its row is bound.
        when (holder) {
            is ShortIngredientViewHolder -> holder.bindShortIngredients(shortIngredientNames)
            is CategoryViewHolder -> holder.bindCategory(requireNotNull(categoryName), products.size)
            is CountViewHolder -> holder.bindCount(requireNotNull(count))
            is ProductViewHolder -> {
                // Skips the header and category rows: with 3 products, position 2 maps to index 0
                // and position 4 to index 2.
                val productIndex = position - hasProductsHeader() - FIX_SECTION
                holder.bindProduct(products[productIndex], productIndex, clickListener, onProductImpression)
            }
        }
    }

}
