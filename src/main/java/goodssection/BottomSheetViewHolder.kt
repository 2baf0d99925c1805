package goodssection

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BottomSheetSectionBinding
import kr.co.dralero.valrazo.presentation.util.ImageLoader

/** The first detail image of the folded details, with the button that unfolds them ([onExtend]). */
class BottomSheetViewHolder(private val binding: BottomSheetSectionBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(url: String, onExtend: () -> Unit) {
        binding.image.contentDescription = url
        ImageLoader.loadImage(binding.image, url)
        binding.extendButton.setOnClickListener { onExtend() }
    }
}
