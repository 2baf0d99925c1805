/*
 * Builds a vertical stack of text views in code: the product line, an info button, the chosen
 * sub-product's name, an ingredient count and one row per ingredient. setIngredients only stores
 * the sub-products. bindProduct then picks a sub-product by id from that stored list and redraws,
 * so setIngredients must be called first for a bind to show anything. The click setters wire up
 * the info button and the name, and the name's click fires only when there is more than one
 * sub-product.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ingredient.Ingredient
import kr.co.dralero.valrazo.R

/**
 * The ingredient tab's list (`ingredientDescriptionContainer`): the product's brand, name and
 * capacity, its help button, the shown sub-product's name (a tap picks another when there are
 * several) and that sub-product's ingredients with their EWG grades.
 */
class IngredientDescriptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var ingredients: List<Ingredient> = emptyList()
    private val productText = TextView(context)
    private val infoButton = TextView(context).apply { setText(R.string.pd_ingredient_info) }
    private val subProductText = TextView(context)
    private val countText = TextView(context)
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        listOf(productText, infoButton, subProductText, countText, rows).forEach(::addView)
    }

    fun setIngredients(ingredients: List<Ingredient>) {
        this.ingredients = ingredients
    }

    /** Shows the ingredients of the sub-product [subProductId] (none: no list). */
    fun bindProduct(productId: Int, name: String?, brand: String?, volume: String?, subProductId: Int?) {
        // Null and blank parts are dropped. For example, brand "A", a null name and volume "50ml"
        // give "A · 50ml".
        productText.text = listOfNotNull(brand, name, volume).filter { it.isNotBlank() }.joinToString(" · ")
        val shown = ingredients.firstOrNull { it.id == subProductId }
        // The arrow marks the name as a picker only when there are several sub-products, which
        // matches the click guard in setSubProductNameClickListener.
        subProductText.text = shown?.productName.orEmpty() + if (ingredients.size > 1) " ▾" else ""
        subProductText.visibility = if (shown?.productName != null) View.VISIBLE else View.GONE
        val list = shown?.ingredients.orEmpty()
        countText.text = context.getString(R.string.pd_ingredient_count, list.size)
        // The count shows only for a positive product id, even when the list is empty and the
        // count reads zero.
        countText.visibility = if (productId > 0) View.VISIBLE else View.GONE
        // The old rows are cleared first, so rebinding never stacks a second list below the first.
        rows.removeAllViews()
        list.forEach { ingredient ->
            rows.addView(TextView(context).apply {
                // A missing name becomes empty text, and a missing grade shows as a dash.
                text = context.getString(R.string.pd_ingredient_row, ingredient.name.orEmpty(), ingredient.ewgGrade ?: "-")
            })
        }
    }

    fun setOnIngredientInfoButtonClickListener(listener: () -> Unit) {
        infoButton.setOnClickListener { listener() }
    }

    fun setSubProductNameClickListener(listener: () -> Unit) {
        subProductText.setOnClickListener { if (ingredients.size > 1) listener() }
    }
}
