/*
 * Feeds a RecyclerView with a mixed list of recommendation items, using one holder type per item
 * subclass. getItemViewType maps each item's subclass to an enum ordinal. onCreateViewHolder
 * inflates the matching binding for that ordinal. bindItem then matches on the holder type and
 * casts the item at the position back to the corresponding subclass before binding it. The
 * dispatchEvent callback is passed to the section-list and goods holders so they can report events
 * upward. Items of any other subclass get a blank placeholder view that is never bound.
 */
package kr.co.dralero.valrazo.presentation.shopping.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAiRecommendationTitleBinding
import app.databinding.ItemGoodsBinding
import app.databinding.ItemRecommendationListBinding
import model.ShoppingRecommendationItem

class ShoppingRecommendationAdapter(
    private val dispatchEvent: (Any) -> Unit
) : ListAdapter<ShoppingRecommendationItem, ShoppingRecommendationAdapter.RecommendationViewHolder>(
    object : DiffUtil.ItemCallback<ShoppingRecommendationItem>() {
        /**
         * Identity and content checks are delegated to the item's own comparison methods, so
         * diffing depends on how each subclass defines them.
         */
        override fun areItemsTheSame(oldItem: ShoppingRecommendationItem, newItem: ShoppingRecommendationItem): Boolean =
            oldItem.isSameItemAs(newItem)

        override fun areContentsTheSame(oldItem: ShoppingRecommendationItem, newItem: ShoppingRecommendationItem): Boolean =
            oldItem.isSameContentAs(newItem)

    }
) {

    // Each entry's ordinal is its RecyclerView view type, so None is 0. Reordering entries
    // renumbers them consistently, because both getItemViewType and onCreateViewHolder read value.
    enum class ItemViewType {
        None,
        RecommendationList,
        AIRecommendTitle,
        AIRecommendGoods;

        val value: Int
            get() = ordinal
    }

    // Any subclass not listed here falls to None and ends up in EmptyViewHolder.
    private fun getViewType(position: Int): ItemViewType = when (val item = getItem(position)) {
        is ShoppingRecommendationItem.RecommendationSectionList -> ItemViewType.RecommendationList
        is ShoppingRecommendationItem.AIRecommendGoodsTitle -> ItemViewType.AIRecommendTitle
        is ShoppingRecommendationItem.AIRecommendGoods -> ItemViewType.AIRecommendGoods
        else -> ItemViewType.None
    }

    abstract class RecommendationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Placeholder holder for the None view type. bindItem has no branch for it, so the row stays
    // an empty View.
    class EmptyViewHolder(view: View) : RecommendationViewHolder(view)

    private fun bindItem(holder: RecommendationViewHolder, position: Int) {
        /**
         * The casts rely on getItemViewType and onCreateViewHolder agreeing, so that the holder
         * type always matches the item subclass at this position.
         */
        when (holder) {
            is RecommendationListViewHolder -> (getItem(position) as ShoppingRecommendationItem.RecommendationSectionList).apply {
                holder.bindRecommendations(
                    rankingRecommendations,
                    isRealRecommendationsFailed,
                    realRecommendations,
                    archiveRecommendations,
                    impressionRankingGroupType,
                    shouldShowDescription,
                    searchPageInformation,
                    showProductPriceWithDiscountInfo,
                    showTitleOption,
                    shouldShowRecommendLabel,
                    dispatchEvent
                )
            }
            is AiRecommendationTitleViewHolder -> (getItem(position) as ShoppingRecommendationItem.AIRecommendGoodsTitle).apply {
                holder.bind(title)
            }
            is GoodsItemViewHolder -> (getItem(position) as ShoppingRecommendationItem.AIRecommendGoods).apply {
                // Index counted among AI goods only. For example, in the list [section list,
                // title, goods A, goods B], goods B gets 1. indexOf uses equals, so two equal
                // goods items both receive the first one's index, and each bind scans the whole
                // list.
                val relatedGoodsIndex =
                    currentList.filterIsInstance<ShoppingRecommendationItem.AIRecommendGoods>().indexOf(this)
                holder.bindGoods(relatedGoodsIndex, this, dispatchEvent)
            }
        }
    }

    override fun getItemViewType(position: Int): Int = getViewType(position).value

    override fun onBindViewHolder(holder: RecommendationViewHolder, position: Int) =
        bindItem(holder, position)

    // Inflates the binding for each known view type without attaching it to the parent, because
    // RecyclerView attaches rows itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationViewHolder = when (viewType) {
        ItemViewType.RecommendationList.value -> {
            RecommendationListViewHolder(
                ItemRecommendationListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false))
        }
        ItemViewType.AIRecommendTitle.value -> {
            AiRecommendationTitleViewHolder(
                ItemAiRecommendationTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
                )
            )
        }
        ItemViewType.AIRecommendGoods.value -> {
            GoodsItemViewHolder(
                ItemGoodsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
        else -> EmptyViewHolder(view = View(parent.context))
    }
}
