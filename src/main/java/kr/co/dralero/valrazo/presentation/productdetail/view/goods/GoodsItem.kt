package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import kr.co.dralero.valrazo.domain.shopping.usecase.GoodsAskEntity
import kr.co.dralero.valrazo.domain.shopping.usecase.NoticeEntity
import product.AwardProduct
import br.SaleGoodsItem as SpecialGoodsItem
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RecommendationState
import br.SaleGoodsItem
import entity.BestSellerCategory
import oq.BusinessInfo
import ranking.ProductRanking
import ar.ShoppingEvent

/**
 * A row of the goods tab's list ([GoodsAdapter]); [viewType] picks its view holder. The goods'
 * images, notices and ask come from their view models, the curator's goods and the
 * recommendations from theirs.
 */
sealed class GoodsItem {
    abstract fun viewType(): Int

    /** One of the goods' images. */
    data class ThumbnailSection(val data: String) : GoodsItem() {
        override fun viewType() = 1
    }

    /** The goods' questions and guides. */
    data class BasicSection(val data: GoodsAskEntity) : GoodsItem() {
        override fun viewType() = 2
    }

    data class NoticeSection(val data: NoticeEntity) : GoodsItem() {
        override fun viewType() = 3
    }

    /** The first detail image while the details are folded, with its unfold button. */
    data class BottomSheet(val data: String) : GoodsItem() {
        override fun viewType() = 4
    }

    /** A detail image while the details are unfolded. */
    data class FullSizeSection(val data: String) : GoodsItem() {
        override fun viewType() = 5
    }

    /** The fold button under the unfolded details. */
    object CollapseSection : GoodsItem() {
        override fun viewType() = 6
    }

    data class Business(val data: BusinessInfo) : GoodsItem() {
        override fun viewType() = 7
    }

    object GoodsCommunityBanner : GoodsItem() {
        override fun viewType() = 8
    }

    data class RelativeProducts(val data: RecommendationState) : GoodsItem() {
        override fun viewType() = 9
    }

    data class WeeklyBestSellerGoods(val data: BestSellerCategory?, val productInfoForAnalytics: List<SaleGoodsItem>) : GoodsItem() {
        override fun viewType() = 10
    }

    data class RankedProducts(val series: String?, val data: String?, val brand: List<AwardProduct>, val matchedProductIds: ProductRanking) : GoodsItem() {
        override fun viewType() = 11
    }

    data class MatchedProducts(val data: String?, val productInfoForAnalytics: List<AwardProduct>) : GoodsItem() {
        override fun viewType() = 12
    }

    data class SpecialGoods(val data: List<SpecialGoodsItem>) : GoodsItem() {
        override fun viewType() = 13
    }

    data class ShoppingEventGoods(val data: ShoppingEvent) : GoodsItem() {
        override fun viewType() = 14
    }

    /** The curator who picked the goods: name, profile image and id. */
    data class RelatedImages(val editor: String, val position: String, val totalSize: Int) : GoodsItem() {
        override fun viewType() = 15
    }

    /** The curator's other goods. */
    data class RelatedShorts(val shops: String, val position: List<goods.BeautyEditorGoods.GoodsItem>) : GoodsItem() {
        override fun viewType() = 16
    }

    object RecommendedProducts : GoodsItem() {
        override fun viewType() = 17
    }
}
