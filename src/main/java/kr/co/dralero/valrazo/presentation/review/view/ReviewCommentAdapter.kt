/*
 * Draws each comment as a code-built row holding the nickname, the text, and a bar with the reply
 * and menu buttons, reusing a recycled row where one is given. Each click is passed to the
 * listener with the row's current item and position.
 */
package kr.co.dralero.valrazo.presentation.review.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import entity.CommentEntity
import kr.co.dralero.valrazo.R

/**
 * A review's comments under it, replies indented under the comment they answer: the writer's
 * name opens their profile, "reply" answers the comment and the menu button offers its actions.
 */
class ReviewCommentAdapter(
    context: Context,
    items: ArrayList<CommentEntity>,
    private val listener: OnCommentClickListener,
) : ArrayAdapter<CommentEntity>(context, 0, items) {

    interface OnCommentClickListener {
        fun onProfileClick(v: View, item: CommentEntity, position: Int)
        fun onReplyClick(v: View, item: CommentEntity, position: Int)
        fun onMoreClick(v: View, item: CommentEntity, position: Int)
    }

    /**
     * Built in code; getView recognizes a recycled row by this type.
     */
    private class Row(context: Context) : LinearLayout(context) {
        val nickname = TextView(context)
        val content = TextView(context)
        val reply = TextView(context).apply { setText(R.string.review_comment_reply) }
        val more = TextView(context).apply { text = "⋮" }

        init {
            orientation = VERTICAL
            addView(nickname)
            addView(content)
            addView(LinearLayout(context).apply {
                addView(reply)
                addView(more)
            })
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = convertView as? Row ?: Row(context)
        val item = getItem(position)!!
        // 16dp in pixels: at density 3 this is 48px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        // A comment whose parentId differs from its own commentId is a reply, so it starts three
        // paddings in. At 48px, that is 144px against 48px for a top comment; the top and bottom
        // get half, 24px.
        row.setPadding(if (item.parentId != item.commentId) padding * 3 else padding, padding / 2, padding, padding / 2)
        row.nickname.text = item.nickname
        row.content.text = item.content
        // Listeners are set again on each bind, so a reused row reports its current item and
        // position.
        row.nickname.setOnClickListener { listener.onProfileClick(it, item, position) }
        row.reply.setOnClickListener { listener.onReplyClick(it, item, position) }
        row.more.setOnClickListener { listener.onMoreClick(it, item, position) }
        return row
    }
}
