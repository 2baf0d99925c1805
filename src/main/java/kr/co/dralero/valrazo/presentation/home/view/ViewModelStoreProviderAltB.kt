/*
 * Fetches the ViewModelStore from the owner behind the Lazy, so the owner is looked up only when a
 * store is needed.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProviderAltB(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
