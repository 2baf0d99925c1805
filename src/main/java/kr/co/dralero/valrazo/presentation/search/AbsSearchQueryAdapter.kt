/*
 * Binds SearchQuery items to list rows that hold a label and a delete button, leaving each item's
 * id and label to subclasses through getQueryId and getQueryLabel. getView inflates a row only
 * when no recycled view is given, and it stores a ViewHolder in the view's tag. bindText and
 * bindImpression both read that tag, so inflation has to come first. When an impression callback
 * exists, each bound row hands its label view to ImpressionTracker along with a callback for that
 * row.
 */
package kr.co.dralero.valrazo.presentation.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import kr.co.dralero.valrazo.data.model.SearchQuery
import kr.co.dralero.valrazo.presentation.impression.ImpressionTracker
import res.R

abstract class AbsSearchQueryAdapter : ArrayAdapter<SearchQuery> {

    /**
     * Both constructors set this to the resource id they also pass to ArrayAdapter.
     */
    protected var layoutResId: Int = 0

    protected lateinit var inflater: LayoutInflater

    /**
     * Takes (position, queryId). Only the first constructor sets it, so adapters built from a list
     * never track impressions.
     */
    private var impressionCallback: ((Int, Int) -> Unit)? = null

    constructor(context: Context, resourceId: Int, impressionCallback: ((Int, Int) -> Unit)?) : super(
        context,
        resourceId
    ) {
        this.layoutResId = resourceId
        this.inflater = LayoutInflater.from(context)
        this.impressionCallback = impressionCallback
    }

    constructor(context: Context, resourceId: Int, list: MutableList<SearchQuery>) : super(
        context,
        resourceId,
        list
    ) {
        this.layoutResId = resourceId
        this.inflater = LayoutInflater.from(context)
    }

    private fun inflateItemView(resourceId: Int, parent: ViewGroup): View {
        val view = inflater.inflate(resourceId, parent, false)
        val holder = ViewHolder().apply {
            queryText = view.findViewById<TextView>(R.id.item_search_query_text)
            deleteButton = view.findViewById<ImageView>(R.id.item_search_query_delete_button)
        }
        // Subclasses cast this tag back to ViewHolder to reach the row's views without calling
        // findViewById again.
        view.tag = holder
        return view
    }

    private fun bindImpression(view: View, item: SearchQuery?, position: Int) {
        val holder = view.tag as ViewHolder
        impressionCallback?.let { impressionCallback ->
            val queryId = getQueryId(item) ?: 0
            holder.queryText?.also { queryText ->
                ImpressionTracker.track(queryText) {
                    // Uses the position and id captured when this row was bound.
                    impressionCallback.invoke(position, queryId)
                }
            }
        }
    }

    protected abstract fun getQueryId(item: SearchQuery?): Int?

    protected abstract fun getQueryLabel(item: SearchQuery?): CharSequence?

    private fun bindText(view: View, item: SearchQuery?) {
        val holder = view.tag as ViewHolder
        holder.queryText?.text = getQueryLabel(item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is expected to come from inflateItemView, because the helpers cast its
        // tag to ViewHolder.
        val view = convertView ?: inflateItemView(layoutResId, parent)
        bindText(view, getItem(position))
        bindImpression(view, getItem(position), position)
        return view
    }

    protected class ViewHolder {
        var queryText: TextView? = null
        var deleteButton: ImageView? = null
    }
}
