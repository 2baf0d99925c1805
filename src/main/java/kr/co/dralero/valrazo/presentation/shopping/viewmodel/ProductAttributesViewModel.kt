/*
 * Loads product attributes for a category as a Flow from the use case and hands each result to the
 * caller's callback instead of the attributes StateFlow. The caller publishes a list by passing it
 * back to updateAttributes. Every delivered list, even after a failure, starts with a synthetic
 * "전체" item ahead of the mapped attributes.
 */
package kr.co.dralero.valrazo.presentation.shopping.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.shopping.usecase.GetShoppingGoodsUseCase
import kr.co.dralero.valrazo.presentation.retrofit.RetrofitCoroutines
import no.AttributeItem
import catalog.ProductAttribute as AttributeEntity

class ProductAttributesViewModel(
    private val getProductAttributesUseCase: GetShoppingGoodsUseCase
) : BaseViewModel() {

    private val _attributes = MutableStateFlow<List<AttributeItem>>(emptyList())
    val attributes: StateFlow<List<AttributeItem>> = _attributes

    fun loadAttributes(categoryId: Int, callback: ((List<AttributeItem>) -> Unit)) {
        RetrofitCoroutines.launch(this) {
            getProductAttributesUseCase.observeGoods(categoryId)
                .onStart {
                    // The callback first gets an empty list, which clears whatever was shown
                    // before any result arrives.
                    callback(emptyList())
                    showLoading()
                }
                .catch {
                    // Mapping an empty list still adds the leading item, so a failure delivers a
                    // one-item list.
                    callback(emptyList<AttributeEntity>().toAttributeItems())
                    hideLoading()
                }
                .collect {
                    // Each emission from the use case replaces the callback's list and hides
                    // loading.
                    callback(it.toAttributeItems())
                    hideLoading()
                }
        }
    }

    fun updateAttributes(attributes: List<AttributeItem>) {
        // This replaces the whole list, and StateFlow skips the emission if the new list equals
        // the current one.
        _attributes.update { attributes }
    }

    private fun List<AttributeEntity>.toAttributeItems(): List<AttributeItem> {
        return mutableListOf<AttributeItem>().apply {
            // The null-keyed entry always comes first, so two attributes produce a three-item
            // list.
            add(AttributeItem(null, "전체"))
            addAll(this@toAttributeItems.map { AttributeItem.toAttributeItem(it) })
        }
    }
}
