package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import detail.ProductDetailTab
import model.ProductDetail

/**
 * The product detail's tabs and the one shown: goods that are not a sample have the goods tab
 * before the reviews and ingredients; a product without goods (or a sample) has only the latter.
 */
class ProductDetailTabViewModel : BaseViewModel() {
    private val mutableTabs = MutableLiveData<List<ProductDetailTab>>()
    val tabs: LiveData<List<ProductDetailTab>> = mutableTabs

    private val mutableSelectedTab = MutableLiveData<ProductDetailTab>()
    val selectedTab: LiveData<ProductDetailTab> = mutableSelectedTab

    fun setTabs(detail: ProductDetail) {
        val tabs = if (detail.isGoods && !detail.isSample) {
            listOf(ProductDetailTab.GoodsTab, ProductDetailTab.ReviewIngredientTab)
        } else {
            listOf(ProductDetailTab.ReviewIngredientTab)
        }
        if (tabs != mutableTabs.value) mutableTabs.value = tabs
    }

    fun selectTab(tab: ProductDetailTab) {
        mutableSelectedTab.value = tab
    }
}
