package kr.co.dralero.valrazo.presentation.common.custom

import android.widget.AbsListView
import android.widget.Adapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a list scrolled forward shows one of its last [threshold] items:
 * [onLoadMore] gets the number of items loaded so far, once for each such number, and not while
 * [isLoadBlocked]. On a ListView, the items are those of the [attach]ed adapter; no page is
 * asked for while one is loading or once [setTotalCount]'s number is loaded.
 */
abstract class PagingScrollListener(private val threshold: Int = 5) : RecyclerView.OnScrollListener(),
    AbsListView.OnScrollListener {

    private var requestedAt = -1
    private var adapter: Adapter? = null
    private var totalCount = Int.MAX_VALUE
    private var isLoading = false

    fun attach(adapter: Adapter) {
        this.adapter = adapter
    }

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    fun onLoadStarted() {
        isLoading = true
    }

    fun onLoadFinished() {
        isLoading = false
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) = Unit

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        val itemCount = adapter?.count ?: return
        if (isLoading || itemCount == 0 || itemCount >= totalCount || isLoadBlocked()) return
        if (firstVisibleItem + visibleItemCount < totalItemCount - threshold || itemCount == requestedAt) return
        requestedAt = itemCount
        onLoadMore(itemCount)
    }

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
