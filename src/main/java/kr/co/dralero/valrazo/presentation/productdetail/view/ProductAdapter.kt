/*
 * Shows ProductItem rows as padded text views, diffs list updates by id and then by equals, and
 * passes the tapped item to the callback given at construction.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import model.ProductItem

/** The rows of [ProductSelectBottomSheet]: each of the goods' products by name; a tap hands it to [onClick]. */
class ProductAdapter(private val onClick: (ProductItem?) -> Unit) :
    ListAdapter<ProductItem, ProductAdapter.ViewHolder>(Diff) {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * setPadding takes raw pixels, so the row's spacing changes with screen density.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TextView(parent.context).apply { setPadding(48, 36, 48, 36) })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = getItem(position)
        holder.text.text = product.name
        // The listener captures the item of this bind, so a recycled holder reports the item it
        // was last bound to.
        holder.text.setOnClickListener { onClick(product) }
    }

    private object Diff : DiffUtil.ItemCallback<ProductItem>() {
        /**
         * A matching id marks the same row; areContentsTheSame's equals check then decides whether
         * it rebinds.
         */
        override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem) = oldItem == newItem
    }
}
