/*
 * Supplies the ViewModelStore belonging to a lazily created owner.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// ViewModel store. Same as ViewModelStoreProvider2.
class ViewModelStoreProviderAlt(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    /**
     * The Lazy resolves the owner once, and every call returns that owner's current store.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
