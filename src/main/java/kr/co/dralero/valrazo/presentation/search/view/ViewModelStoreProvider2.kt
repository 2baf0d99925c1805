/*
 * Gives the ViewModelStore of an owner that is resolved lazily.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// ViewModel store of the lazily resolved owner.
class ViewModelStoreProvider2(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    /**
     * Reading ownerDelegate.value resolves the owner on the first call, and later calls reuse it.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
