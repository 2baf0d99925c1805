/*
 * Holds a product detail's item list and the selected item. Both are passed through
 * distinctUntilChanged, so equal values are not emitted again.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import model.ProductDetail
import model.ProductItem
import base.BaseViewModel

class ProductVariantViewModel : BaseViewModel() {

    private val mutableProduct = MutableLiveData<List<ProductItem>>()
    val product: LiveData<List<ProductItem>> =
        mutableProduct.distinctUntilChanged()

    private val mutableSelectedProduct = MutableLiveData<ProductItem>()
    val selectedProduct: LiveData<ProductItem> =
        mutableSelectedProduct.distinctUntilChanged()

    fun updateDetail(detail: ProductDetail) {
        mutableProduct.postValue(detail.products)
        // The first item becomes the default selection; an empty products list makes first()
        // throw.
        mutableSelectedProduct.postValue(detail.products.first())
    }

    fun selectProduct(product: ProductItem) {
        // Matches by id against the current list and ignores any product that is not in it.
        val selected = mutableProduct.value?.firstOrNull { it.id == product.id } ?: return
        mutableSelectedProduct.value = selected
    }
}
