package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

import comment.CommentEntry

// The comment id serves as the lazy list item key.
internal object CommunityBoardDetailCommentKeyProvider : (index: Int, item: CommentEntry) -> Any {
    /**
     * The index is ignored. Comment ids must be unique within the list, because a lazy list
     * rejects duplicate keys.
     */
    override fun invoke(index: Int, item: CommentEntry): Any = item.id
}
