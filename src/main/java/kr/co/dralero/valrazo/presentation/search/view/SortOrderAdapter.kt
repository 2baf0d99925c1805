/*
 * Lists SearchOrder options in a RecyclerView, highlights the one whose id matches selectedOrder,
 * and passes a tapped order to onSelectedOrder. Items arrive through ListAdapter list submissions.
 * The diff matches items by id first, then compares them by full equality.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderItemBinding
import order.SearchOrder

/**
 * selectedOrder is a read-only constructor value, so the highlighted row stays the one given when
 * the adapter was built.
 */
class SortOrderAdapter(
    private val selectedOrder: SearchOrder,
    private val onSelectedOrder: (SearchOrder) -> Unit
) : ListAdapter<SearchOrder, SortOrderAdapter.OrderViewHolder>(DIFF_CALLBACK) {

    class OrderViewHolder(private val binding: OrderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindOrder(
            order: SearchOrder,
            selectedOrder: SearchOrder,
            onSelectedOrder: (SearchOrder) -> Unit
        ) {
            binding.order = order
            // Compares by id rather than equality, so an order whose other fields differ still
            // shows as selected.
            binding.selected = selectedOrder.id == order.id

            // Set on every bind, replacing the recycled view's previous listener, so a click
            // reports the order now bound to this row.
            binding.orderLayout.setOnClickListener {
                onSelectedOrder(order)
            }

            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = OrderItemBinding.inflate(inflater, parent, false)
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bindOrder(getItem(position), selectedOrder, onSelectedOrder)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchOrder>() {
            override fun areItemsTheSame(oldItem: SearchOrder, newItem: SearchOrder): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SearchOrder, newItem: SearchOrder): Boolean {
                // Uses SearchOrder's equals, so an item with the same id but changed contents is
                // rebound in place.
                return oldItem == newItem
            }
        }
    }
}
