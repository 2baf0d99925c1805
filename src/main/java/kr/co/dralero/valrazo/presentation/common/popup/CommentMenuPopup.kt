package kr.co.dralero.valrazo.presentation.common.popup

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A comment's menu: one row an action; a tapped row goes to the listener with its index. The
 * comment that the menu is about travels with it as its data.
 */
class CommentMenuPopup(context: Context) : Dialog(context) {

    private val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var data: Any? = null
    private var listener: OnItemClickListener? = null

    init {
        setCanceledOnTouchOutside(true)
        setContentView(rows)
    }

    fun setItems(items: List<String>) {
        rows.removeAllViews()
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        items.forEachIndexed { index, item ->
            rows.addView(TextView(context).apply {
                text = item
                setPadding(padding, padding, padding, padding)
                setOnClickListener { listener?.onItemClick(this@CommentMenuPopup, index) }
            })
        }
    }

    fun setData(data: Any?) {
        this.data = data
    }

    fun getData(): Any? = data

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(popup: CommentMenuPopup, index: Int)
    }
}
