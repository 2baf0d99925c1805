/*
 * A paging adapter for favourite brand rows that keeps a set of checked brand ids alongside the
 * paged data. Turning selection mode on or off clears the set and rebinds every row, so the check
 * boxes show or hide. In selection mode a tap toggles the brand's id instead of opening the brand.
 * clear() reuses the lifecycle saved by submitItems, so it can empty the list only after
 * submitItems has been called.
 */
package kr.co.dralero.valrazo.presentation.mypage.favorite.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import brand.FavoriteBrand
import resources.R

/**
 * The favourite brands' rows. While [isSelectionEnabled], a tap checks or unchecks a row (the
 * checked brands are [selectedItems]); otherwise it opens the brand through [onClick].
 */
class FavoriteBrandAdapter(
    private val onClick: (FavoriteBrand) -> Unit,
) : PagingDataAdapter<FavoriteBrand, FavoriteBrandAdapter.ViewHolder>(SameBrand) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.brand_name)
        val check: CheckBox = view.findViewById(R.id.brand_check)
    }

    /**
     * Ids rather than positions, so a check stays with its brand when paging reloads or the diff
     * moves rows.
     */
    private val selectedIds = LinkedHashSet<Int>()

    var isSelectionEnabled: Boolean = false
        set(value) {
            field = value
            refreshSelection()
        }

    val selectedItems: List<FavoriteBrand>
        get() = snapshot().items.filter { it.id in selectedIds }

    /** Unchecks every row. */
    fun refreshSelection() {
        selectedIds.clear()
        notifyDataSetChanged()
    }

    /** Empties the list until the next page data comes. */
    fun clear() {
        selectedIds.clear()
        // Before any submitItems the lifecycle is null, and only the checks are cleared.
        lifecycleOrNull?.let { submitData(it, PagingData.empty()) }
    }

    private var lifecycleOrNull: Lifecycle? = null

    fun submitItems(lifecycle: Lifecycle, pagingData: PagingData<FavoriteBrand>) {
        lifecycleOrNull = lifecycle
        submitData(lifecycle, pagingData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_favorite_brand, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A placeholder row keeps whatever it showed before.
        val brand = getItem(position) ?: return
        holder.name.text = brand.name
        holder.check.visibility = if (isSelectionEnabled) View.VISIBLE else View.GONE
        holder.check.isChecked = brand.id in selectedIds
        holder.itemView.setOnClickListener {
            if (isSelectionEnabled) {
                // remove returns false when the id was absent, so one tap either unchecks or
                // checks the brand.
                if (!selectedIds.remove(brand.id)) selectedIds.add(brand.id)
                // The position is read at tap time, because the row may have moved since it was
                // bound.
                notifyItemChanged(holder.bindingAdapterPosition)
            } else {
                onClick(brand)
            }
        }
    }

    private object SameBrand : DiffUtil.ItemCallback<FavoriteBrand>() {
        override fun areItemsTheSame(oldItem: FavoriteBrand, newItem: FavoriteBrand) = oldItem.id == newItem.id

        /**
         * Contents are compared by name only, so a change to any other field does not rebind the
         * row.
         */
        override fun areContentsTheSame(oldItem: FavoriteBrand, newItem: FavoriteBrand) = oldItem.name == newItem.name
    }
}
