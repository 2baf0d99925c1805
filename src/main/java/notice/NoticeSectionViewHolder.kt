/*
 * Puts a goods' short notice text into the text view of one notice row in a RecyclerView list.
 */
package notice

import androidx.recyclerview.widget.RecyclerView
import app.databinding.NoticeSectionBinding
import kr.co.dralero.valrazo.domain.shopping.usecase.NoticeEntity

/** The goods' short notice. */
class NoticeSectionViewHolder(private val binding: NoticeSectionBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(notice: NoticeEntity) {
        // A recycled holder gets its earlier notice text replaced on each bind.
        binding.text.text = notice.shortNotice
    }
}
