package kr.co.dralero.valrazo.presentation.common.custom

/**
 * A screen with a comment list: it loads the comments page by page and posts new ones.
 */
interface CustomView {

    /** Loads the comments of [itemId] that follow the first [currentItemCount]. */
    fun loadComments(itemId: Int, currentItemCount: Int)

    /** Posts [comment] on [itemId], as a reply to [replyTo] when given. */
    fun submitComment(itemId: Int, replyTo: Int?, comment: String, deviceInfo: String)

    /** Gets a loaded page of comments. */
    interface CustomViewListener {
        fun onCommentsLoaded(index: Int, list: MutableList<*>)
    }
}
