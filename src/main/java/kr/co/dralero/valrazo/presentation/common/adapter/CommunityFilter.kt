package kr.co.dralero.valrazo.presentation.common.adapter

import android.os.Parcelable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the lists of written posts (reviews): each row's text folds to its sections' line limits
 * until it is expanded, and the row's state is kept by the post's id, so it follows the post when
 * a row is recycled.
 */
abstract class CommunityFilter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val viewStatuses = ViewStatuses()

    /** A row's state: whether its text is cut by the line limits, shown whole, and where its image list was scrolled. */
    class ViewStatus {
        var isExpandable: Boolean = false
        var isExpanded: Boolean = false
        var scrollState: Parcelable? = null
    }

    /** The rows' states by post id; a post seen for the first time starts folded. */
    class ViewStatuses {
        private val statuses = HashMap<Int, ViewStatus>()

        fun get(id: Int): ViewStatus = statuses.getOrPut(id) { ViewStatus() }
    }

    /**
     * Once the text views are laid out, tells [onMeasured] whether [content] is cut by any
     * section's line limit (the pair's second value, or the view's own maxLines when null).
     * Empty content is never cut.
     */
    protected fun bindExpandableText(
        sections: List<Pair<TextView, Int?>>,
        content: String?,
        onMeasured: (Boolean) -> Unit
    ) {
        val first = sections.firstOrNull()?.first
        if (content.isNullOrEmpty() || first == null) {
            onMeasured(false)
            return
        }
        first.post {
            onMeasured(sections.any { (view, maxLines) -> isCut(view, maxLines ?: view.maxLines) })
        }
    }

    private fun isCut(view: TextView, maxLines: Int): Boolean {
        val layout = view.layout ?: return false
        val lineCount = layout.lineCount
        return lineCount > maxLines || (lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0)
    }
}
