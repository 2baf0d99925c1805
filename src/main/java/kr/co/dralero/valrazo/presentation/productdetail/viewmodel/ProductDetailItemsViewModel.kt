/*
 * Assembles the ordered list of sections for the product detail screen from snapshots of eleven
 * other view models and publishes it as a single LiveData list. buildItems reads each source's
 * current value once and adds a section only when that source reports content. It then replaces
 * the whole list, so it has to be called again whenever any source finishes loading. Observers of
 * items are notified only when the new list differs from the previous one by equality.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import base.BaseViewModel
import kr.co.dralero.valrazo.presentation.productdetail.view.goods.GoodsItem
import ar.ShoppingEvent

class ProductDetailItemsViewModel : BaseViewModel() {
    private val mutableItems = MutableLiveData<List<GoodsItem>>()

    /**
     * distinctUntilChanged compares lists with equals, so rebuilding an identical list after an
     * unrelated update produces no new emission.
     */
    val items = mutableItems.distinctUntilChanged()

    init {
        // Starting from an empty list gives observers a first value before any buildItems call.
        mutableItems.value = emptyList()
    }

    fun buildItems(
        productDetailViewModel: ProductDetailViewModel,
        noticeViewModel: NoticeViewModel,
        imageViewModel: GoodsImageViewModel,
        goodsAskViewModel: GoodsAskViewModel,
        businessInformationViewModel: BusinessInfoViewModel,
        relativeProductsViewModel: RelativeProductsViewModel,
        weeklyBestSellerViewModel: WeeklyBestSellerViewModel,
        popularProductsViewModel: PopularProductsViewModel,
        matchedProductsViewModel: ProductMatchedViewModel,
        specialPriceGoodsViewModel: SpecialPriceGoodsViewModel,
        shoppingEventViewModel: RecommendBannerViewModel,
    ) {
        // A fresh list is built on each call, and sections appear in the order they are appended
        // below.
        val items = mutableListOf<GoodsItem>()

        if (noticeViewModel.hasNoticeText()) {
            items.add(GoodsItem.NoticeSection(noticeViewModel.requireNotice()))
        }

        items.addAll(imageViewModel.imageItems)
        items.addAll(imageViewModel.detailItems)

        if (goodsAskViewModel.hasText()) {
            items.add(GoodsItem.BasicSection(goodsAskViewModel.requireGoodsAsk()))
        }

        // Recommended products and the community banner are added on every call, unlike the
        // conditional sections around them.
        items.add(GoodsItem.RecommendedProducts)

        // While the product flow holds no value, both related sections are skipped. Related shorts
        // need at least two goods, so a product with one goods entry gets only the related images.
        productDetailViewModel.productFlowReadOnly.value?.let {
            items.add(GoodsItem.RelatedImages(it.info.name, it.info.brand, it.info.id))
            if (it.goods.size >= 2) {
                items.add(GoodsItem.RelatedShorts(shops = it.info.name, position = it.goods))
            }
        }

        items.add(GoodsItem.GoodsCommunityBanner)
        relativeProductsViewModel.relatedLiveData.value?.let {
            items.add(GoodsItem.RelativeProducts(it))
        }
        // The section is added once hasEnoughItems is true even if itemsLiveData is still null, in
        // which case it carries an empty list.
        if (weeklyBestSellerViewModel.hasEnoughItems()) {
            items.add(
                GoodsItem.WeeklyBestSellerGoods(
                    weeklyBestSellerViewModel.currentRequest,
                    weeklyBestSellerViewModel.itemsLiveData.value ?: emptyList(),
                ),
            )
        }
        // Both checks must pass: hasCompareItems alone adds nothing while detailLiveData is still
        // null.
        if (popularProductsViewModel.hasCompareItems()) {
            popularProductsViewModel.detailLiveData.value?.let {
                items.add(
                    GoodsItem.RankedProducts(
                        series = popularProductsViewModel.title,
                        data = it.title,
                        brand = it.items,
                        matchedProductIds = it.ranking,
                    ),
                )
            }
        }
        if (matchedProductsViewModel.hasMatched()) {
            matchedProductsViewModel.matchedItems.value?.let {
                // matchedTitle.value is passed as read, so the section can carry a null title.
                items.add(
                    GoodsItem.MatchedProducts(
                        matchedProductsViewModel.matchedTitle.value,
                        it,
                    ),
                )
            }
        }

        if (specialPriceGoodsViewModel.hasSpecialPriceGoods) {
            items.add(
                GoodsItem.SpecialGoods(
                    data = specialPriceGoodsViewModel.goods.value
                        ?: emptyList(),
                ),
            )
        }

        if (shoppingEventViewModel.hasBanners()) {
            // When hasBanners is true but banners has no value yet, ShoppingEvent.empty() stands
            // in so the section is still added.
            items.add(GoodsItem.ShoppingEventGoods(shoppingEventViewModel.banners.value ?: ShoppingEvent.empty()))
        }

        businessInformationViewModel.businessInfo.value?.let {
            items.add(GoodsItem.Business(it))
        }
        // The list is assigned through value, so buildItems must run on the main thread, because
        // LiveData's setValue throws elsewhere.
        mutableItems.value = items
    }
}
