package kr.co.dralero.valrazo.presentation.util

import android.widget.AbsListView
import android.widget.Adapter

/**
 * Loads a list view's next page when its last row comes into view: [onLoadMore] gets the number of
 * items of the adapter set with [setAdapter], except while a load runs (from [onLoadStart] to
 * [onLoadComplete]), before the first page (no items) and once the adapter holds the
 * [setMaxCount] items.
 */
abstract class ScrollLoader : AbsListView.OnScrollListener {

    private var adapter: Adapter? = null
    private var maxCount = Int.MAX_VALUE
    private var loading = false

    abstract fun onLoadMore(currentItemCount: Int)

    fun setAdapter(adapter: Adapter) {
        this.adapter = adapter
    }

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    fun onLoadStart() {
        loading = true
    }

    fun onLoadComplete() {
        loading = false
    }

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) = Unit

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        val count = adapter?.count ?: return
        if (loading || count == 0 || count >= maxCount) return
        if (firstVisibleItem + visibleItemCount >= totalItemCount) onLoadMore(count)
    }
}
