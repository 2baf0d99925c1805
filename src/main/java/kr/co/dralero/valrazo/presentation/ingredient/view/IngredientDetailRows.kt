package kr.co.dralero.valrazo.presentation.ingredient.view

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import ingredient.ProductIngredient

/**
 * The list that an ingredient detail tab shows in its layout's root: section titles, each followed
 * by its ingredients (a tap on one opens [onIngredient]).
 */
internal class IngredientDetailRows(root: ViewGroup, private val onIngredient: (ProductIngredient) -> Unit) {
    private val column = LinearLayout(root.context).apply { orientation = LinearLayout.VERTICAL }

    init {
        root.addView(ScrollView(root.context).apply { addView(column) })
    }

    fun clear() = column.removeAllViews()

    fun title(text: String) = text(text).apply { setTypeface(typeface, Typeface.BOLD) }

    fun text(text: String): TextView = TextView(column.context).also {
        it.text = text
        it.setPadding(PADDING, PADDING, PADDING, PADDING)
        column.addView(it)
    }

    fun ingredient(ingredient: ProductIngredient, detail: String?) =
        text(listOfNotNull(ingredient.name, detail).joinToString("  ·  ")).setOnClickListener { onIngredient(ingredient) }

    private companion object {
        const val PADDING = 24
    }
}
