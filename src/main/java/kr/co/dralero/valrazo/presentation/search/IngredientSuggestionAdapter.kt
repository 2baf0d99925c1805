/*
 * Fills each ingredient suggestion row from its parent's entry list, putting a single text into
 * the view named by getTextViewId.
 */
package kr.co.dralero.valrazo.presentation.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import res.R
import suggestion.EntryListAdapter
import suggestion.SuggestionEntry

/**
 * Adapter for the ingredient auto-complete dropdown. Shows each entry's formatted text,
 * falling back to its plain text when the formatted text is missing or empty.
 */
class IngredientSuggestionAdapter(
    context: Context,
    listItemLayoutResourceId: Int,
    entryList: List<SuggestionEntry?>,
) : EntryListAdapter(context, listItemLayoutResourceId, entryList) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getTextViewId(): Int {
        return R.id.ingredient_auto_list_item_textview
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_autocomplete_layout
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Rows are looked up by indexing getEntries() with the position, not through getItem.
        val entry = getEntries()[position] as SuggestionEntry
        val formattedText: CharSequence =
            entry.getFormattedText()?.takeIf { it.isNotEmpty() } ?: entry.getText()
        // Rows are inflated from getItemLayoutId(), not from the layout id given to the
        // constructor. A recycled view is reused without a holder, so the text view is looked up
        // again on every bind.
        val view = convertView ?: inflater.inflate(getItemLayoutId(), parent, false)
        view.findViewById<TextView>(getTextViewId()).text = formattedText
        return view
    }
}
