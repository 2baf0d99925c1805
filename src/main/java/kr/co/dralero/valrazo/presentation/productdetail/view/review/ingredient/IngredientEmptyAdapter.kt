/*
 * Adapter that shows a single, centered, full-width text with the title and the subtitle on two
 * lines. The text is set once, when the holder is created, so binding does nothing.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A list's single row that says that there is nothing to show: a title over a subtitle. */
class IngredientEmptyAdapter(
    private val context: Context,
    private val title: String,
    private val subtitle: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There is always exactly one row, whatever the data.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            text = "$title\n$subtitle"
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
