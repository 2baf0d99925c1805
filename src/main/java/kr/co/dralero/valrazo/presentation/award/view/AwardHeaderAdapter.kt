/*
 * Binds AwardHeader items into a RecyclerView header row that has a popup you can fade in and out.
 * Submitted lists are diffed first by id, then by equality. Each bind sets the header data and
 * icon, sends header-area taps to clickEvent, and installs the popup's fade-in and fade-out
 * listeners. A fade-in also calls onVisibleAggregatePopup, and a fade-out sets the popup to GONE
 * once its animation ends.
 */
package kr.co.dralero.valrazo.presentation.award.view

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAwardDetailHeaderBinding
import kr.co.dralero.valrazo.presentation.award.model.AwardHeader
import resources.LayoutIds

internal class AwardHeaderAdapter(
    private val clickEvent: () -> Unit,
    private val onVisibleAggregatePopup: () -> Unit
) : ListAdapter<AwardHeader, AwardHeaderAdapter.HeaderViewHolder>(
    headerDiffCallback
) {

    /**
     * Every position returns the same layout id as its view type, so only one holder kind exists
     * and onCreateViewHolder inflates that layout directly.
     */
    override fun getItemViewType(position: Int): Int {
        return LayoutIds.item_award_detail_header
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_award_detail_header, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item, clickEvent, onVisibleAggregatePopup)
    }

    internal class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = DataBindingUtil.bind<ItemAwardDetailHeaderBinding>(itemView)!!

        fun bind(awardHeader: AwardHeader, clickEvent: () -> Unit, onVisibleAggregatePopup: () -> Unit) {
            binding.awardHeader = awardHeader
            // A null icon binds a null drawable; otherwise the icon's resource id is resolved with
            // the item view's context.
            binding.icon = awardHeader.icon?.let {
                AppCompatResources.getDrawable(itemView.context, it.iconRes)
            }
            binding.headerArea.setOnClickListener { clickEvent() }
            // The popup stays VISIBLE during the 350 ms fade-out and becomes GONE only in
            // FadeOutAnimatorListener's onAnimationEnd.
            binding.popup.hideButton.setOnClickListener {
                binding.popup.root.animate()
                    .alpha(0f)
                    .setDuration(350L)
                    .setListener(FadeOutAnimatorListener(binding))
            }

            binding.visibleButton.setOnClickListener {
                // Only a GONE popup is revealed, so taps while it is showing or still fading out
                // do nothing, and onVisibleAggregatePopup fires once per actual reveal.
                if (binding.popup.root.visibility == View.GONE) {
                    binding.popup.root.alpha = 0f
                    binding.popup.root.visibility = View.VISIBLE
                    // setListener(null) clears any FadeOutAnimatorListener still attached to this
                    // view's animator, so the end of the fade-in does not hide the popup again.
                    binding.popup.root.animate()
                        .alpha(1f)
                        .setDuration(350L)
                        .setListener(null)

                    onVisibleAggregatePopup()
                }
            }
        }

        private class FadeOutAnimatorListener(
            val binding: ItemAwardDetailHeaderBinding
        ) : Animator.AnimatorListener {

            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                binding.popup.root.visibility = View.GONE
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {

            }

        }
    }

    /**
     * Rows with the same id are treated as one item; any unequal field on that item triggers a
     * rebind.
     */
    private class HeaderDiffCallback : DiffUtil.ItemCallback<AwardHeader>() {
        override fun areItemsTheSame(oldItem: AwardHeader, newItem: AwardHeader): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AwardHeader, newItem: AwardHeader): Boolean {
            return oldItem == newItem
        }
    }

    private companion object {
        val headerDiffCallback = HeaderDiffCallback()
    }
}
