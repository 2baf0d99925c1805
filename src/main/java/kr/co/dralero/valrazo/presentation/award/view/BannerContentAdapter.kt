/*
 * Displays banner content URLs, one row per string, passing each string to the row's data binding.
 * The items are plain strings, so the diff treats equal strings as the same item. A changed URL
 * therefore counts as a removal plus an insertion rather than an in-place update.
 */
package kr.co.dralero.valrazo.presentation.award.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAwardBannerContentBinding
import resources.LayoutIds

internal class BannerContentAdapter :
    ListAdapter<String, BannerContentAdapter.BannerViewHolder>(stringDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_award_banner_content, parent, false)

        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    internal class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The non-null assertion throws at holder creation if the inflated layout has no data
         * binding.
         */
        private val binding = DataBindingUtil.bind<ItemAwardBannerContentBinding>(itemView)!!

        fun bind(bannerContentUrl: String) {
            binding.bannerContentUrl = bannerContentUrl
        }
    }

    private class BannerDiffCallback : DiffUtil.ItemCallback<String>() {

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    private companion object {
        val stringDiffCallback = BannerDiffCallback()
    }
}
