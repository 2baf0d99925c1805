/*
 * Shows one image URL in a recycler row by loading it into the bound image view.
 */
package thumbnail

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThumbnailSectionBinding
import kr.co.dralero.valrazo.presentation.util.ImageLoader

/** One of the goods' images. */
class ThumbnailSectionViewHolder(private val binding: ThumbnailSectionBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(url: String) {
        // The URL also serves as the image's accessibility description.
        binding.image.contentDescription = url
        ImageLoader.loadImage(binding.image, url)
    }
}
