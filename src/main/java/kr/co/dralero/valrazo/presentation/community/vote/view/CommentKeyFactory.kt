/*
 * Keys each comment by its id alone, ignoring the index, so a comment keeps its key when its
 * position changes.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import model.Comment

object CommentKeyFactory : (Int, Comment) -> Any {
    override fun invoke(
        index: Int,
        comment: Comment,
    ): Any {
        return "comment_${comment.id}"
    }
}
