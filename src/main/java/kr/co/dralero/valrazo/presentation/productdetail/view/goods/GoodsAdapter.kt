/*
 * Turns a list of GoodsItem entries into RecyclerView rows, with one kind of view holder for each
 * item variant. Each item reports an integer view type through viewType(). onCreateViewHolder maps
 * that number to a holder built from an inflated binding, a custom view or a ComposeView.
 * onBindViewHolder then casts the holder back and feeds it the item's data plus the callbacks
 * given to the constructor. ListAdapter applies list updates through DIFF_CALLBACK, and rows of
 * the recommendation types also get top padding that depends on the row above them.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import listener.BeautyEditorProductClickListener

import kr.co.dralero.valrazo.common.extension.px
import kr.co.dralero.valrazo.presentation.productdetail.view.community.CommunityBannerViewHolder
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.ComposeContentViewHolder
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.MatchedProductsViewHolder
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.RankedProductsViewHolder
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.RelativeProductsViewHolder
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.ShoppingEventViewHolder
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.SpecialGoodsViewHolder
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.WeeklyBestSellerViewHolder
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.beauty_editor.BeautyEditorProductViewHolder
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.beauty_editor.BeautyEditorViewHolder
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.businessInformation.BusinessInformationView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.matchedProducts.MatchedProductsView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.relativeProducts.RelativeProductsView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.shoppingEvent.ShoppingEventView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.specialGoods.SpecialGoodsView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.weeklyBestSeller.WeeklyBestSellerView

import unnamed.RankedProductsView

import goodssection.BottomSheetViewHolder
import goodssection.CollapseViewHolder
import goodssection.FullSizeSectionViewHolder
import basicsection.BasicSectionViewHolder
import thumbnail.ThumbnailSectionViewHolder
import notice.NoticeSectionViewHolder
import business.BusinessInformationViewHolder

import app.databinding.ThumbnailSectionBinding
import app.databinding.BasicSectionBinding
import app.databinding.BottomSheetSectionBinding
import app.databinding.CollapseSectionBinding
import app.databinding.FullSizeSectionBinding
import app.databinding.NoticeSectionBinding

/**
 * The constructor callbacks are only forwarded. The community banner, beauty editor and weekly
 * best seller holders capture theirs when they are created. Image extension, collapse, business
 * extension and the recommended title and compare callbacks are passed again on every bind.
 */
class GoodsAdapter(
    val onExtendImage: () -> Unit,
    val onCollapse: () -> Unit,
    val onBusinessExtend: (isExtended : Boolean) -> Unit,
    val onGoodsMoreClick: (category: entity.BestSellerCategory) -> Unit,
    val onCommunityBannerClick: () -> Unit,
    val onCommunityBannerImpression: () -> Unit,
    private val onBeautyEditorClick: (shopNo: Int, shopName: String) -> Unit,
    private val onBeautyEditorImpression: (shopNo: Int, shopName: String) -> Unit,
    private val onBeautyEditorProductClick: BeautyEditorProductClickListener,
    private val onBeautyEditorProductImpression: (shopNo: Int, ingredientIndex: Int)-> Unit,
    private val onRecommendedTitleClick: () -> Unit,
    private val onRecommendedCompareClick: (productId : Int) -> Unit
) : ListAdapter<GoodsItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Lives in the companion object and holds no state, so every adapter instance shares this
         * one callback.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GoodsItem>() {
            override fun areItemsTheSame(oldItem: GoodsItem, newItem: GoodsItem): Boolean {
                // Identity is decided by view type alone, so two entries of the same type, say two
                // RelativeProducts items, count as one row whose contents changed. A Business or
                // ThumbnailSection new item never matches anything, so DiffUtil treats it as
                // removed and inserted on every submitted list, and its row is bound afresh.
                return newItem !is GoodsItem.Business && newItem !is GoodsItem.ThumbnailSection && oldItem.viewType() == newItem.viewType()
            }

            override fun areContentsTheSame(oldItem: GoodsItem, newItem: GoodsItem): Boolean {
                // DiffUtil only asks this for pairs that passed areItemsTheSame, and here it
                // compares the whole entries with equals. A false result makes ListAdapter rebind
                // the existing row. The Business and ThumbnailSection checks repeat the rule
                // above.
                return newItem !is GoodsItem.Business && newItem !is GoodsItem.ThumbnailSection && oldItem == newItem
            }
        }
    }

    /**
     * onCreateViewHolder switches on the number returned here. Each variant's viewType() has to
     * match the holder that onBindViewHolder casts to, otherwise binding ends in a
     * ClassCastException.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType()

    /**
     * Sets the row's top padding from the type of the row directly above it, and sets its other
     * padding and its top margin to zero. A recycled view therefore never keeps spacing from
     * another position. Only the six recommendation rows call this, right after their bind.
     */
    fun applyItemSpacing(holder: RecyclerView.ViewHolder, position: Int) {
        val (spaceTopPx, spaceBottomPx) = if (position > 0) {
            // Reads the neighbour's type from the adapter's current list through getItemViewType.
            val previousItemViewType = getItemViewType(position - 1)
            // Types 9 through 14 are the ones onCreateViewHolder builds as RelativeProducts,
            // WeeklyBestSeller, RankedProducts, MatchedProducts, SpecialGoods and ShoppingEvent
            // views, and the bound 15 is exclusive. Example: a SpecialGoods row (13) below a
            // WeeklyBestSeller row (10) gets 32.px on top, while one below a BasicSection row (2)
            // gets 16.px.
            if (previousItemViewType in 9..<15) { // 풀 사이즈 따로(상단32)
                Pair(32.px, 0.px)
            } else { // 공통
                Pair(16.px, 0.px)
            }
        } else { // 첫번째 아이템
            // Position 0 has no row above it, so it takes the same 16.px as the common case.
            Pair(16.px, 0.px)
        }
        holder.itemView.run {
            // Left, right and bottom padding are forced to 0, replacing any padding the view set
            // for itself.
            setPadding(
                0, spaceTopPx,
                0, 0
            )
        }
        (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The as? cast skips views whose layout params carry no margins. The second pair value
            // is 0 in every branch, so this always clears the top margin.
            topMargin = spaceBottomPx
        }
    }

    /**
     * Each branch casts the holder to the type onCreateViewHolder made for that item's view type.
     * The spacing calls sit in apply blocks, so they run after bind has filled the holder, and the
     * result of bind is discarded. Variants without a branch fall to else and their holder is left
     * as created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (val item = getItem(position)) {
        is GoodsItem.BasicSection -> (holder as BasicSectionViewHolder).bind(position, item.data)
        is GoodsItem.ThumbnailSection -> (holder as ThumbnailSectionViewHolder).bind(item.data)
        is GoodsItem.BottomSheet -> (holder as BottomSheetViewHolder).bind(item.data, onExtendImage)
        is GoodsItem.FullSizeSection -> (holder as FullSizeSectionViewHolder).bind(item.data)
        is GoodsItem.NoticeSection -> (holder as NoticeSectionViewHolder).bind(item.data)
        is GoodsItem.CollapseSection -> (holder as CollapseViewHolder).bind(onCollapse)
        is GoodsItem.Business -> (holder as BusinessInformationViewHolder).bind(true, item.data, onBusinessExtend)
        is GoodsItem.GoodsCommunityBanner -> (holder as CommunityBannerViewHolder).bind()
        is GoodsItem.RelatedImages -> (holder as BeautyEditorViewHolder).bind(item.editor, item.position, item.totalSize)
        is GoodsItem.RelatedShorts -> (holder as BeautyEditorProductViewHolder).bind(item.shops, item.position)
        is GoodsItem.RelativeProducts -> (holder as RelativeProductsViewHolder).bind(item.data).apply { applyItemSpacing(holder, position) }
        is GoodsItem.RankedProducts -> (holder as RankedProductsViewHolder).bind(
            item.series,
            item.data,
            item.brand,
            item.matchedProductIds
        ).apply { applyItemSpacing(holder, position) }
        is GoodsItem.WeeklyBestSellerGoods -> (holder as WeeklyBestSellerViewHolder).bind(item.data, item.productInfoForAnalytics).apply { applyItemSpacing(holder, position) }
        is GoodsItem.SpecialGoods -> (holder as SpecialGoodsViewHolder).bind(item.data).apply { applyItemSpacing(holder, position) }
        is GoodsItem.MatchedProducts -> (holder as MatchedProductsViewHolder).bind(
            item.data,
            item.productInfoForAnalytics,
            onRecommendedTitleClick,
            onRecommendedCompareClick
        ).apply { applyItemSpacing(holder, position) }
        is GoodsItem.ShoppingEventGoods ->(holder as ShoppingEventViewHolder).bind(item.data).apply { applyItemSpacing(holder, position) }
        is GoodsItem.RecommendedProducts -> (holder as ComposeContentViewHolder).bind()
        else -> Unit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // Each binding is inflated against the parent so its root gets layout params for the list.
        // attachToParent is false because RecyclerView adds the view itself.
        2 -> {
            BasicSectionViewHolder(
                BasicSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        1 -> {
            ThumbnailSectionViewHolder(
                ThumbnailSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        4 -> {
            BottomSheetViewHolder(
                BottomSheetSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        5 -> {
            FullSizeSectionViewHolder(
                FullSizeSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        3 -> {
            NoticeSectionViewHolder(
                NoticeSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        6 -> {
            CollapseViewHolder(
                CollapseSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        7 -> {
            // The business section is a custom view built in code rather than an inflated binding.
            BusinessInformationViewHolder(BusinessInformationView(parent.context).apply {
                // Adds 32.px to whatever top padding the view already has and keeps its start, end
                // and bottom padding. Relative padding keeps start and end correct in
                // right-to-left layouts.
                setPaddingRelative(
                    paddingStart,
                    paddingTop + 32.px,
                    paddingEnd,
                    paddingBottom
                )
                // A view made in code has no layout params of its own. These make the row span the
                // list's width, with its height following its content.
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
        }

        // Type 8 and types 15 to 17 host Compose content. The banner holder receives its click and
        // impression lambdas here, so bind needs no arguments for them.
        8 -> CommunityBannerViewHolder(
            view = ComposeView(parent.context),
            onClick = onCommunityBannerClick,
            onImpression = onCommunityBannerImpression
        )

        // The holder reports shop names that may be null. orEmpty turns null into an empty string
        // before the adapter's non-null callback is called.
        15 -> BeautyEditorViewHolder(
            view = ComposeView(parent.context),
            onClick = { shopNo, shopName -> onBeautyEditorClick(shopNo, shopName.orEmpty()) },
            onImpression = {shopNo, shopName -> onBeautyEditorImpression(shopNo, shopName.orEmpty())   }
        )

        // Wraps the listener interface in the four-argument lambda the holder expects. The
        // impression lambda passes the shop number and ingredient index through unchanged.
        16 -> BeautyEditorProductViewHolder(
            view = ComposeView(parent.context),
            onItemClick = { isBtnClick, shortsId, badges, afcd ->
                onBeautyEditorProductClick.invoke(isBtnClick, shortsId, badges, afcd) },
            onItemImpression = { shopsNo, ingredientIndex -> onBeautyEditorProductImpression(shopsNo, ingredientIndex) }
        )

        // Types 9 to 14 get the same full-width params, and their spacing is set later, at bind,
        // by applyItemSpacing.
        9 -> RelativeProductsViewHolder(
            view = RelativeProductsView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )

        // onGoodsMoreClick reaches the view only once, at creation. The category it is called with
        // is chosen inside the view.
        10 -> WeeklyBestSellerViewHolder(
            view = WeeklyBestSellerView(
                context = parent.context,
                onClick = onGoodsMoreClick
            ).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )

        11 -> RankedProductsViewHolder(RankedProductsView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

        12 -> MatchedProductsViewHolder(MatchedProductsView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

        13 -> SpecialGoodsViewHolder(
            SpecialGoodsView(parent.context)
                .apply {
                    layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            },
        )

        14 -> {
            ShoppingEventViewHolder(ShoppingEventView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
        }

        // Type 17 gets a bare ComposeView with no layout params or callbacks, and its bind takes
        // no arguments. Any other number gets a holder around an empty View, so an unknown type
        // becomes a blank row instead of an error.
        17 ->
            ComposeContentViewHolder(ComposeView(parent.context))

        else -> PlaceholderViewHolder(
            View(parent.context)
        )
    }
}
