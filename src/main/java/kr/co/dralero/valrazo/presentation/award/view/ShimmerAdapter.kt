/*
 * Shows loading placeholder rows in one of three layouts chosen by uiType. Every position gets the
 * same view type derived from uiType. onCreateViewHolder inflates that layout id and wraps it in
 * the matching holder. Binding does nothing, so the submitted AwardHeader list only decides how
 * many placeholders appear.
 */
package kr.co.dralero.valrazo.presentation.award.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAwardDetailShimmerABinding
import app.databinding.ItemAwardDetailShimmerBBinding
import app.databinding.ItemAwardDetailShimmerCBinding
import kr.co.dralero.valrazo.presentation.award.model.AwardHeader
import resources.LayoutIds
import java.util.Locale

internal class ShimmerAdapter(val uiType: String) :
    ListAdapter<AwardHeader, RecyclerView.ViewHolder>(shimmerDiffCallback) {

    override fun getItemViewType(position: Int): Int {
        // The match ignores case through uppercase, so "b" selects layout B. Any unmatched value,
        // such as "D", falls back to layout A.
        return when (uiType.uppercase(Locale.getDefault())) {
            "A" -> LayoutIds.item_award_detail_shimmer_a
            "B" -> LayoutIds.item_award_detail_shimmer_b
            "C" -> LayoutIds.item_award_detail_shimmer_c
            else -> LayoutIds.item_award_detail_shimmer_a
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        // Any unexpected view type falls back to the A holder, matching the default in
        // getItemViewType.
        return when (viewType) {
            LayoutIds.item_award_detail_shimmer_a -> ShimmerAViewHolder(view)
            LayoutIds.item_award_detail_shimmer_b -> ShimmerBViewHolder(view)
            LayoutIds.item_award_detail_shimmer_c -> ShimmerCViewHolder(view)
            else -> ShimmerAViewHolder(view)
        }
    }

    /**
     * Placeholders show no item data, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    internal class ShimmerAViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The non-null assertion throws at holder creation if the inflated view has no data
         * binding.
         */
        val binding = DataBindingUtil.bind<ItemAwardDetailShimmerABinding>(itemView)!!
    }

    internal class ShimmerBViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = DataBindingUtil.bind<ItemAwardDetailShimmerBBinding>(itemView)!!
    }

    internal class ShimmerCViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = DataBindingUtil.bind<ItemAwardDetailShimmerCBinding>(itemView)!!
    }

    /**
     * Items match by id, then by equality. This only affects how placeholder rows animate, since
     * none of them display item data.
     */
    private class ShimmerDiffCallback : DiffUtil.ItemCallback<AwardHeader>() {
        override fun areItemsTheSame(oldItem: AwardHeader, newItem: AwardHeader): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AwardHeader, newItem: AwardHeader): Boolean {
            return oldItem == newItem
        }
    }

    private companion object {
        val shimmerDiffCallback = ShimmerDiffCallback()
    }
}
