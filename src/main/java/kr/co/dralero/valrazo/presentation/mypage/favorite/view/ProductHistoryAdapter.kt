/*
 * Binds a caller-owned list of products into rows and keeps the edit-mode selection as a set of
 * product ids rather than positions, so the selection survives rows being added.
 * setEditMode(false) and clearItems both empty that set and redraw, and selectedItems reads it
 * back in list order. getView reports every bind to onImpression, so a row scrolled back into view
 * is reported again.
 */
package kr.co.dralero.valrazo.presentation.mypage.favorite.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import imageconfig.ImageSize
import imageloading.ImageBindingAdapter
import kr.co.dralero.valrazo.R
import product.AwardProduct

/**
 * The recently viewed products' rows: image and name, and in edit mode a check box that selects the
 * row for deletion. [onImpression] hears each row shown, with its position and product id.
 */
class ProductHistoryAdapter(
    private val context: Context,
    private val items: ArrayList<AwardProduct>,
    private val onImpression: (Int, Int?) -> Unit,
) : BaseAdapter() {

    private var editMode = false

    /** The rows checked in edit mode, in the list's order. */
    val selectedItems: List<AwardProduct> get() = items.filter { it.productId in selectedIds }

    /**
     * Ids, not positions: two rows with the same product id are checked and unchecked together.
     */
    private val selectedIds = mutableSetOf<Int>()

    fun isEditMode(): Boolean = editMode

    /** Leaving edit mode clears the selection. */
    fun setEditMode(value: Boolean) {
        editMode = value
        if (!value) selectedIds.clear()
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        selectedIds.clear()
        notifyDataSetChanged()
    }

    fun addItems(list: List<AwardProduct>?) {
        // A null list adds nothing but still redraws.
        items.addAll(list.orEmpty())
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): AwardProduct = items[position]

    override fun getItemId(position: Int): Long = items[position].productId.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_product_history, parent, false)
        val item = items[position]
        view.findViewById<TextView>(R.id.product_history_name).text = item.getName()
        ImageBindingAdapter.loadImage(view.findViewById<ImageView>(R.id.product_history_image), item.imageUrl(), ImageSize.S)
        view.findViewById<CheckBox>(R.id.product_history_check).apply {
            visibility = if (editMode) View.VISIBLE else View.GONE
            // The old listener is removed before isChecked is set; otherwise a recycled row would
            // write its new state into the id of the product it showed before.
            setOnCheckedChangeListener(null)
            isChecked = item.productId in selectedIds
            setOnCheckedChangeListener { _, checked ->
                if (checked) selectedIds.add(item.productId) else selectedIds.remove(item.productId)
            }
        }
        onImpression(position, item.productId)
        return view
    }
}
