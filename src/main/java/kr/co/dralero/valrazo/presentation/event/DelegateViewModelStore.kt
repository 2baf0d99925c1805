package kr.co.dralero.valrazo.presentation.event

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

// Store of the lazily resolved owner of a viewModels() delegate.
class DelegateViewModelStore(
    private val ownerDelegate: Lazy<*>
) : Function0<ViewModelStore> {
    /**
     * The store is read again on every call, not kept here.
     */
    override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
