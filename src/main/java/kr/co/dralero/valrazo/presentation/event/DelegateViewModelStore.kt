package kr.co.dralero.valrazo.presentation.event

import androidx.fragment.app.r0_2
import androidx.lifecycle.ViewModelStore

// Store of the lazily resolved owner of a viewModels() delegate.
class DelegateViewModelStore(
    private val ownerDelegate: Lazy<*>
) : Function0<ViewModelStore> {
    /**
     * The store is read again on every call, not kept here.
     */
    override fun invoke(): ViewModelStore = r0_2.a(ownerDelegate).viewModelStore
}
