/*
 * Returns the owner's ViewModelStore, resolving the lazy owner first if nothing has read it yet.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
