/*
 * Shows a list of strings as banners where position 0 uses a text layout and every later position
 * uses an image layout. getItemViewType picks the type from the position alone, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder hands the string at that position to
 * whichever holder was created.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.BannerItemBinding
import app.databinding.TextBannerItemBinding

class ProductDetailBannerAdapter :
    ListAdapter<String, BannerViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // The type follows the index, not the content: for the list [a, b, c] only a is drawn
            // as text, and after an update whatever item lands at index 0 becomes the text banner.
            0 -> VIEW_TYPE_TEXT
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return when (viewType) {
            VIEW_TYPE_TEXT -> {
                val binding = TextBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder.TextBannerViewHolder(binding)
            }

            else -> {
                val binding = BannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder.ImageBannerViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // A holder of any other kind is left unbound, because neither branch matches it.
        when (holder) {
            is BannerViewHolder.TextBannerViewHolder -> holder.bind(getItem(position))
            is BannerViewHolder.ImageBannerViewHolder -> holder.bind(getItem(position))
        }
    }

    companion object {
        /**
         * This differs from the 0 that super.getItemViewType returns, so text holders and image
         * holders are never recycled into each other's positions.
         */
        private const val VIEW_TYPE_TEXT = 1
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }
}
