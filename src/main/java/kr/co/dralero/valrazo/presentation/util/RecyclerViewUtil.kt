/*
 * Replaces the items of a RecyclerView's adapter and redraws it with notifyDataSetChanged. Each
 * function targets one adapter type: it checks the attached adapter, clears its items and copies
 * the new list in, and leaves adapters of other types untouched.
 */
package kr.co.dralero.valrazo.presentation.util

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import editor.SubscribingEditorAdapter
import kr.co.dralero.valrazo.presentation.common.adapter.CommonItemAdapter
import kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusItemAdapter
import kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusListAdapter
import kr.co.dralero.valrazo.presentation.search.view.SearchItemAdapter
import model.HwaHaePlusItem

fun replaceValraZoPlusItems(recyclerView: RecyclerView, list: List<Any?>?) {
    val adapter: RecyclerView.Adapter<*> = recyclerView.adapter ?: return

    if (adapter is ValraZoPlusItemAdapter) {
        val itemAdapter = adapter
        itemAdapter.items.clear()
        // A null list leaves the adapter empty instead of keeping its old items.
        if (list != null) {
            itemAdapter.items.addAll(list)
        }
        adapter.notifyDataSetChanged()
    }
}

fun replaceSubscribingEditorItems(recyclerView: RecyclerView, list: List<Any?>?) {
    val adapter: RecyclerView.Adapter<*> = recyclerView.adapter ?: return
    if (adapter is SubscribingEditorAdapter) {
        val itemAdapter = adapter
        itemAdapter.items.clear()
        if (list != null) {
            itemAdapter.items.addAll(list)
        }
        adapter.notifyDataSetChanged()
    }
}

/**
 * An empty list skips the whole body, so the adapter keeps showing its previous items rather than
 * being cleared.
 */
fun replaceValraZoPlusItemsFromList(recyclerView: RecyclerView, items: ObservableList<HwaHaePlusItem?>) {
    var adapter: ValraZoPlusListAdapter?
    if (items.size > 0) {
        // A ValraZoPlusListAdapter must be attached, since the cast throws for any other adapter
        // or for none.
        adapter = recyclerView.adapter as ValraZoPlusListAdapter
        adapter.clearItems()
        for (o in items) {
            // Every element must be non-null, because a null item makes the !! throw after the
            // adapter has already been cleared.
            adapter.addItem(o!!)
        }
        adapter.notifyDataSetChanged()
    }
}

fun replaceCommonAdapterItems(recyclerView: RecyclerView, list: List<Any?>?) {
    val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter
    if (adapter is CommonItemAdapter) {
        val itemAdapter = adapter
        itemAdapter.items.clear()
        if (list != null) {
            itemAdapter.items.addAll(list)
        }
    }
    // This notifies whatever adapter is attached, even one that is not a CommonItemAdapter and
    // whose data did not change.
    adapter?.notifyDataSetChanged()
}

fun replaceSearchItems(recyclerView: RecyclerView, list: List<Any?>?) {
    val adapter = recyclerView.adapter ?: return

    if (adapter is SearchItemAdapter) {
        val itemAdapter: SearchItemAdapter = adapter
        itemAdapter.items.clear()
        if (list != null) {
            itemAdapter.items.addAll(list)
        }
        adapter.notifyDataSetChanged()
    }
}
