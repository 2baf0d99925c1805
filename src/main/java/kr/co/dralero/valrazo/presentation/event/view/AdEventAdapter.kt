/*
 * Builds a RecyclerView of one ad event's sections, all drawn from a single AdEventContent.
 * Callers append ViewType entries with addViewInfo, and that list alone sets the item count and
 * each position's view type. onCreateViewHolder turns a view type into a holder, reusing a kept
 * cover or prize holder whose view has no parent. onBindViewHolder fills each holder from the
 * shared content according to its holder class. Detail images turn a position into an index in
 * detailImages, so their entries must sit in one unbroken run. Brand and prize clicks go to the
 * listeners given to the constructor.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import brand.Brand
import app.databinding.AdEventCoverBinding
import app.databinding.AdEventImageBinding
import app.databinding.AdEventPrizesBinding
import app.databinding.AdEventTextInfoBinding
import event.EventContent as AdEventContent
import event.AdPrize
import event.EventInfo
import event.EventType
import kr.co.dralero.valrazo.presentation.common.custom.DividerDecoration
import kr.co.dralero.valrazo.presentation.common.custom.SpacingItemDecoration
import kr.co.dralero.valrazo.presentation.event.view.AdEventAdapter.ViewType.*
import kr.co.dralero.valrazo.common.extension.dpToPx
import resources.DrawableResources
import resources.LayoutIds

class AdEventAdapter(
    private val adEventContent: AdEventContent,
    private val brandClickListener: BrandClickListener,
    private val prizeItemClickListener: EventClickListener
) :
    RecyclerView.Adapter<AdEventAdapter.BaseViewHolder>() {

    /**
     * Ordered sections: position i shows viewInfos[i]. Duplicates are allowed, which is how
     * several detail images are listed.
     */
    private val viewInfos = ArrayList<ViewType>()
    /**
     * Holders created so far, except image holders, kept so onCreateViewHolder can hand back one
     * with a detached view instead of inflating a new one.
     */
    private val holders = ArrayList<BaseViewHolder>()

    fun interface BrandClickListener {
        fun onBrandClick(brand: Brand)
    }

    /**
     * Appends a section at the end; the adapter is not notified here, so the caller decides when
     * the list is refreshed.
     */
    fun addViewInfo(viewInfo: ViewType) {
        viewInfos.add(viewInfo)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is CoverViewHolder -> holder.bindEvent(adEventContent)
            is TextInfoViewHolder -> holder.setEventInfos(adEventContent.eventInfos)
            is PrizeViewHolder -> {
                // Brand may be null; the holder then binds null and its click does nothing.
                holder.bindBrand(adEventContent.brand, brandClickListener)
                holder.bindPrizes(adEventContent.prizes, prizeItemClickListener)
            }
            is DetailImageViewHolder -> {
                // Detail and notice images share this holder class, so the holder's own view type
                // decides which url is bound.
                if (holder.getItemViewType() == EVENT_DETAIL_IMAGE.index) {
                    // Detail images follow one another, so the offset from the first one picks the url
                    val position = position - viewInfos.indexOf(EVENT_DETAIL_IMAGE)
                    // Example: for viewInfos [CREATIVE, CONTENT_INFO, DETAIL, DETAIL, NOTICE],
                    // position 3 gives 3 - 2 = 1, the second detail image.
                    if (position >= 0) {
                        holder.bindUrl(adEventContent.detailImages[position])
                    }
                } else {
                    // Every notice image entry binds the same noticeImageUrl.
                    holder.bindUrl(adEventContent.noticeImageUrl)
                }
            }
        }
    }

    override fun getItemCount(): Int { return viewInfos.size }

    /**
     * Returns the enum's index, which onCreateViewHolder matches back to a holder type.
     */
    override fun getItemViewType(position: Int): Int { return viewInfos[position].index }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val viewHolder = when (viewType) {
            // Returns the first kept cover holder that is not attached, so a new cover holder is
            // inflated only when none is free.
            EVENT_CREATIVE.index -> holders.filterIsInstance<CoverViewHolder>().firstOrNull { it.itemView.parent == null } ?: CoverViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.layout_event_cover, parent, false)
            )
            // Text info holders are always inflated fresh, but they are still added to holders
            // below.
            EVENT_CONTENT_INFO.index -> TextInfoViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.layout_adevent_textinfo, parent, false)
            )
            EVENT_PRIZE_INFO.index -> holders.filterIsInstance<PrizeViewHolder>().firstOrNull { it.itemView.parent == null } ?: PrizeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.layout_ad_event_content_prizes, parent, false)
            )
            // Both image view types use one layout and one holder class, and these holders are
            // never kept in holders.
            EVENT_DETAIL_IMAGE.index, EVENT_NOTICE_IMAGE.index -> {
                DetailImageViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutIds.layout_ad_event_detail_image, parent, false)
                )
            }
            else -> {
                holders.filterIsInstance<CoverViewHolder>().firstOrNull() ?: CoverViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutIds.layout_event_cover, parent, false)
                )
            }
        }
        // Every holder except the image ones is kept for reuse
        if (holders.contains(viewHolder).not() && (viewHolder is DetailImageViewHolder).not()) {
            // The contains check stops a reused holder from being listed twice.
            holders.add(viewHolder)
        }
        return viewHolder
    }

    /**
     * These index values are the ints returned by getItemViewType, so they must stay distinct for
     * the when in onCreateViewHolder to pick the right holder.
     */
    enum class ViewType(val index: Int) { EVENT_CREATIVE(0), EVENT_CONTENT_INFO(1), EVENT_PRIZE_INFO(2), EVENT_DETAIL_IMAGE(3), EVENT_NOTICE_IMAGE(4) }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class CoverViewHolder(view: View) : BaseViewHolder(view) {

        private val binding: AdEventCoverBinding = AdEventCoverBinding.bind(view)

        /**
         * The event type is always set to APPLICATION; only title and status come from the event.
         */
        fun bindEvent(event: AdEventContent) {
            binding.setEventName(event.title)
            binding.setEventType(EventType.APPLICATION)
            binding.setEventStatus(event.status)
        }
    }

    class TextInfoViewHolder(private val view: View) :
        BaseViewHolder(view) {

        private val binding = AdEventTextInfoBinding.bind(view)

        fun setEventInfos(eventInfoList: List<EventInfo>) {
            // A new EventInfoAdapter is set on every bind, replacing the inner list's items.
            binding.eventInfoList.adapter = EventInfoAdapter(eventInfoList)
        }

        /**
         * The spacing decoration is added once per holder; adding it in a bind method would stack
         * more spacing on each rebind.
         */
        init {
            binding.eventInfoList.addItemDecoration(
                SpacingItemDecoration(
                    Rect(),
                    binding.root.context.dpToPx(12)
                )
            )
        }
    }

    class PrizeViewHolder(view: View) : BaseViewHolder(view) {
        private val binding: AdEventPrizesBinding = AdEventPrizesBinding.bind(view)

        fun bindBrand(brand: Brand?, brandClickListener: BrandClickListener) {
            binding.setBrand(brand)
            // The listener is reset on every bind, so a reused holder sends clicks for the brand
            // it was bound to last.
            binding.brandLayout.setOnClickListener { v ->
                brand?.let { brandClickListener.onBrandClick(it) }
            }
        }

        fun bindPrizes(prizes: List<AdPrize>, prizeItemClickListener: EventClickListener) {
            binding.prizeList.adapter = AdEventPrizeAdapter(prizes, prizeItemClickListener)
        }

        init {
            // The divider is added once per holder here, so rebinding does not repeat it.
            binding.prizeList.addItemDecoration(
                DividerDecoration(
                    ContextCompat.getDrawable(
                        binding.prizeList.context,
                        DrawableResources.divider_adeventprize_vertical
                    )
                )
            )
        }
    }

    class DetailImageViewHolder(view: View) : BaseViewHolder(view) {

        private val binding: AdEventImageBinding = AdEventImageBinding.bind(view)

        fun bindUrl(url: String) {
            binding.setImageUrl(url)
        }
    }
}
