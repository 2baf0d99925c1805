package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import jq.ProductDetail
import jq.ProductItem
import base.BaseViewModel

class ProductVariantViewModel : BaseViewModel() {

    private val mutableProduct = MutableLiveData<List<ProductItem>>()
    /**
     * Observers are not re-notified when an equal list is posted again.
     */
    val product: LiveData<List<ProductItem>> =
        Transformations.distinctUntilChanged(mutableProduct)

    private val mutableSelectedProduct = MutableLiveData<ProductItem>()
    val selectedProduct: LiveData<ProductItem> =
        Transformations.distinctUntilChanged(mutableSelectedProduct)

    fun updateDetail(detail: ProductDetail) {
        mutableProduct.p(detail.products)
        // first() throws NoSuchElementException, so detail must hold at least one product.
        mutableSelectedProduct.p(detail.products.first())
    }

    fun selectProduct(product: ProductItem) {
        // Matches by id so the stored instance is selected. Ids not in the current list are
        // ignored.
        val selected = mutableProduct.f()?.firstOrNull { it.id == product.id } ?: return
        mutableSelectedProduct.n(selected)
    }
}
