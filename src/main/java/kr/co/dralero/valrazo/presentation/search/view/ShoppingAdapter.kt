/*
 * Feeds a RecyclerView exactly one row, inflated from ShoppingBinding, whose layout reads all its
 * data from the ExpectedPointsViewModel given to the adapter, so there is no per-position data.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShoppingBinding
import kr.co.dralero.valrazo.presentation.search.viewmodel.ExpectedPointsViewModel

class ShoppingAdapter(private val shoppingViewModel: ExpectedPointsViewModel) :
    RecyclerView.Adapter<ShoppingAdapter.ShoppingViewHolder>() {

    class ShoppingViewHolder(private val binding: ShoppingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindViewModel(shoppingViewModel: ExpectedPointsViewModel) {
            binding.viewModel = shoppingViewModel
            // Applies the binding at once, so the row shows current values before layout rather
            // than on a later frame.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ShoppingBinding.inflate(inflater, parent, false)
        return ShoppingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShoppingViewHolder, position: Int) {
        holder.bindViewModel(shoppingViewModel)
    }

    override fun getItemViewType(position: Int): Int = 0

    /**
     * The count is fixed at one, so onBindViewHolder only ever receives position 0.
     */
    override fun getItemCount(): Int = 1
}
