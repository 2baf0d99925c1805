/*
 * Shows award and ranking rows in a RecyclerView through a data-binding layout, each with a title,
 * subtitle, image and optional click action. The adapter works out each row's place in the list
 * and passes it to the view holder, which sets the binding variables, the click listener and the
 * padding that comes from that place.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ItemAwardBinding

import kr.co.dralero.valrazo.common.extension.dp

import model.AwardRankingItem

class AwardAdapter : ListAdapter<AwardRankingItem, AwardAdapter.AwardViewHolder>(object : DiffUtil.ItemCallback<AwardRankingItem>() {
    /**
     * Both the identity check and the content check use equality, so if any field changes,
     * DiffUtil treats the row as removed and reinserted rather than updated in place.
     */
    override fun areItemsTheSame(oldItem: AwardRankingItem, newItem: AwardRankingItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: AwardRankingItem, newItem: AwardRankingItem): Boolean {
        return oldItem == newItem
    }

}) {
    override fun onBindViewHolder(holder: AwardViewHolder, position: Int) {
        val isFirst = position == 0
        val isLast = itemCount - 1 == position
        val item = getItem(position)
        holder.bind(isFirst, isLast, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AwardViewHolder {
        val binding = ItemAwardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return AwardViewHolder(binding)
    }

    class AwardViewHolder(
        val binding: ItemAwardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            isFirst: Boolean,
            isLast: Boolean,
            info: AwardRankingItem
        ) {
            binding.title = info.title
            binding.subtitle = info.subtitle
            binding.imageUrl = info.imageUrl
            // hasClickAction is true only for a non-null action; the listener is set either way,
            // so tapping a row without an action does nothing.
            binding.hasClickAction = info.clickAction != null
            binding.root.setOnClickListener { info.clickAction?.invoke() }
            // Top padding is 0 at position 0, 18.dp for a titled row that starts a section, and
            // 2.dp otherwise; the bottom is 12.dp for the last row and 6.dp for the others. With
            // three rankings followed by two awards, rows 1 and 2 get 2.dp on top, row 3 (the
            // first award) gets 18.dp, and only row 4 gets the 12.dp bottom.
            val top = if (isFirst) 0 else if (info.title.isNotEmpty()) 18.dp else 2.dp
            binding.root.setPadding(
                0,
                top,
                0,
                (if (isLast) 12 else 6).dp
            )
        }
    }
}
