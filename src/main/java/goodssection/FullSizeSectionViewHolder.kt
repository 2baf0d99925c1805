package goodssection

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FullSizeSectionBinding
import kr.co.dralero.valrazo.presentation.util.ImageLoader

/** A detail image of the unfolded details, at the list's whole width. */
class FullSizeSectionViewHolder(private val binding: FullSizeSectionBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(url: String) {
        binding.image.contentDescription = url
        ImageLoader.loadImage(binding.image, url)
    }
}
