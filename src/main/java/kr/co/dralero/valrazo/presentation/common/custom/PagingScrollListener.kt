package kr.co.dralero.valrazo.presentation.common.custom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a list scrolled forward shows one of its last [threshold] items:
 * [onLoadMore] gets the number of items loaded so far, once for each such number, and not while
 * [isLoadBlocked].
 */
abstract class PagingScrollListener(private val threshold: Int = 5) : RecyclerView.OnScrollListener() {

    private var requestedAt = -1

    open fun isLoadBlocked(): Boolean = false

    abstract fun onLoadMore(itemCount: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 && dx <= 0) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (itemCount == 0 || lastVisible < itemCount - threshold || itemCount == requestedAt || isLoadBlocked()) return
        requestedAt = itemCount
        onLoadMore(itemCount)
    }
}
