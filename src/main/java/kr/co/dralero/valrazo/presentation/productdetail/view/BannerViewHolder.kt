package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerItemBinding
import app.databinding.TextBannerItemBinding
import imageconfig.ImageSize
import imageurl.ImageUrlBuilder
import kr.co.dralero.valrazo.presentation.util.ImageLoader

/** A row of the product detail's banner lists: an image banner (its image's address) or a banner of text. */
sealed class BannerViewHolder(binding: androidx.viewbinding.ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    class ImageBannerViewHolder(private val binding: BannerItemBinding) : BannerViewHolder(binding) {
        fun bind(imageUrl: String) {
            ImageLoader.loadImage(binding.image, ImageUrlBuilder.build(binding.image.context, imageUrl, ImageSize.L))
        }
    }

    class TextBannerViewHolder(private val binding: TextBannerItemBinding) : BannerViewHolder(binding) {
        fun bind(text: String) {
            binding.text.text = text
        }
    }
}
