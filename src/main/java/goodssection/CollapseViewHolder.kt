package goodssection

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CollapseSectionBinding

/** The button under the unfolded details that folds them ([onCollapse]). */
class CollapseViewHolder(private val binding: CollapseSectionBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(onCollapse: () -> Unit) {
        binding.collapseButton.setOnClickListener { onCollapse() }
    }
}
