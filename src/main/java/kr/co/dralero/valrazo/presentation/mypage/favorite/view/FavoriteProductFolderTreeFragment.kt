/*
 * Browses favourite folders and, one level down, a folder's products in a single ListView whose
 * rows are rebuilt by show() from whichever list was last fetched. The nullable folder field
 * decides the level. When it is null, the folder list is on screen and a row tap opens that
 * folder. When it is set, that folder's products are shown and taps only toggle checks. The host
 * turns edit mode on and off through setEditMode, and only inside a folder does edit mode bring
 * multiple choice and the delete bar. Deletes go through confirm() and then remove(), which on
 * success leaves edit mode, tells the host and reloads the same folder.
 */
package kr.co.dralero.valrazo.presentation.mypage.favorite.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.model.FolderProduct
import app.model.RemoveProductsRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kr.co.dralero.valrazo.presentation.common.fragment.EditControlFragment
import kr.co.dralero.valrazo.presentation.common.fragment.FolderTreeFragment
import logging.AppLogger
import mypage.FavoriteFolderItem
import resources.R

/**
 * The member's favourite products: their folders (`products/favorites/folders`), and a folder's
 * products; in edit mode a folder's products can be checked, and the selected ones or all of them
 * taken out of the folder after a confirmation.
 */
class FavoriteProductFolderTreeFragment : FolderTreeFragment() {

    private lateinit var listView: ListView
    private lateinit var emptyText: TextView
    private lateinit var editButtons: View

    /**
     * Null while the folder list is shown. It is set only after a folder's products arrive, so a
     * failed load keeps the level that was already on screen.
     */
    private var folder: FavoriteFolderItem? = null
    /**
     * Kept in the same order as the rows that show() builds, which lets deleteSelected map checked
     * positions straight to indexes here.
     */
    private var products: List<FolderProduct> = emptyList()
    private var editMode = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the listener only if it implements the interface; otherwise this stays
        // null and finished edits are reported to no one.
        editStateListener = context as? EditControlFragment.OnEditStateListener
    }

    override fun onDetach() {
        editStateListener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        emptyText = TextView(context).apply {
            setText(R.string.favorite_product_empty)
            setPadding(48, 48, 48, 48)
        }
        listView = ListView(context)
        editButtons = LinearLayout(context).apply {
            // Both buttons get zero width and weight 1, so they split the bar evenly.
            addView(button(context, R.string.favorite_product_delete_selected) { deleteSelected() }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(button(context, R.string.favorite_product_delete_all) { deleteAll() }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(emptyText)
            // Zero height with weight 1 gives the list whatever height the empty text and the
            // delete bar leave.
            addView(listView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(editButtons)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap opens a folder only on the folder level; inside a folder the ListView's own choice
        // handling toggles the check and this listener does nothing.
        listView.setOnItemClickListener { _, _, position, _ ->
            if (folder == null) loadFolder(folders[position])
        }
        loadFolders()
    }

    private var folders: List<FavoriteFolderItem> = emptyList()

    private fun button(context: Context, text: Int, onClick: () -> Unit) =
        Button(context).apply {
            setText(text)
            setOnClickListener { onClick() }
        }

    /**
     * Clears folder on success, which is what makes canNavigateUp false again.
     */
    private fun loadFolders() = viewLifecycleOwner.lifecycleScope.launch {
        runCatching { ApiClient.apiService().getFavoriteFolders().await().data.orEmpty() }
            .onSuccess {
                folders = it
                folder = null
                // Each row reads as name and count, e.g. a folder "Skin" holding 3 products shows
                // "Skin (3)".
                show(it.map { f -> "${f.name} (${f.productCount})" })
            }
            .onFailure(::fail)
    }

    private fun loadFolder(target: FavoriteFolderItem) = viewLifecycleOwner.lifecycleScope.launch {
        // Only the first PAGE_SIZE products are requested (offset 0), so a folder lists at most
        // 100.
        runCatching { ApiClient.apiService().getFolderProducts(target.id, 0, PAGE_SIZE).data.orEmpty() }
            .onSuccess {
                folder = target
                products = it
                // A null brand is dropped rather than printed: brand null and name "Toner" gives
                // "Toner", while a set brand gives "Brand Toner".
                show(it.map { p -> listOfNotNull(p.product.brand, p.product.name).joinToString(" ") })
            }
            .onFailure(::fail)
    }

    private fun show(rows: List<String>) {
        // Check boxes belong only to the product level; on the folder level, edit mode changes
        // nothing visible.
        val checking = editMode && folder != null
        listView.choiceMode = if (checking) ListView.CHOICE_MODE_MULTIPLE else ListView.CHOICE_MODE_NONE
        listView.adapter = ArrayAdapter(
            requireContext(),
            if (checking) android.R.layout.simple_list_item_multiple_choice else android.R.layout.simple_list_item_1,
            rows,
        )
        emptyText.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        editButtons.visibility = if (checking) View.VISIBLE else View.GONE
    }

    private fun refresh() {
        // loadFolder always returns a Job, so the elvis branch runs only when folder is null, and
        // whichever level is showing is reloaded.
        folder?.let(::loadFolder) ?: loadFolders()
    }

    private fun deleteSelected() {
        val checked = listView.checkedItemPositions
        // The positions the list has checked become product ids; an unchecked or never-touched
        // position reads as false.
        val ids = products.indices.filter { checked[it] }.map { products[it].product.productId }
        // With nothing checked, the user is asked to select first and no dialog appears.
        if (ids.isEmpty()) {
            Toast.makeText(requireContext(), R.string.favorite_product_select_first, Toast.LENGTH_SHORT).show()
            return
        }
        confirm(R.string.favorite_product_delete_selected_confirm) { remove(RemoveProductsRequest(ids)) }
    }

    /**
     * Goes through the same confirmation, then sends the request built from "all" instead of a
     * list of ids.
     */
    private fun deleteAll() = confirm(R.string.favorite_product_delete_all_confirm) { remove(RemoveProductsRequest("all")) }

    private fun confirm(message: Int, onConfirm: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.favorite_product_delete) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun remove(request: RemoveProductsRequest) {
        // Nothing is sent unless a folder is open.
        val target = folder ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { ApiClient.apiService().removeProductsFromFolder(target.id, request) }
                .onSuccess {
                    // Deleting ends the edit mode, and the host's button shows it.
                    editMode = false
                    editStateListener?.onEditModeFinished()
                    // Reloading the same folder shows what is left. A failure only toasts, so edit
                    // mode and the checked rows stay as they were.
                    loadFolder(target)
                }
                .onFailure(::fail)
        }
    }

    private fun fail(error: Throwable) {
        AppLogger.e(error)
        // context is null if the request finished after the fragment detached; then only the log
        // is written.
        context?.let { Toast.makeText(it, R.string.data_receive_fail, Toast.LENGTH_SHORT).show() }
    }

    override fun isEditMode(): Boolean = editMode

    override fun setEditMode(value: Boolean) {
        editMode = value
        // Before the view exists only the flag changes; the first load in onViewCreated then draws
        // with it.
        if (view != null) refresh()
    }

    override fun canNavigateUp(): Boolean = folder != null

    /**
     * Going up is only a reload of the folder list; let discards the Job so the override returns
     * Unit.
     */
    override fun navigateUp() = loadFolders().let { }

    companion object {
        private const val PAGE_SIZE = 100

        fun newInstance() = FavoriteProductFolderTreeFragment()
    }
}
