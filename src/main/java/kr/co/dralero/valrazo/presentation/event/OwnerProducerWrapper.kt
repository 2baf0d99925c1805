package kr.co.dralero.valrazo.presentation.event

import androidx.lifecycle.ViewModelStoreOwner

// Resolves the ViewModelStoreOwner for a viewModels() delegate.
class OwnerProducerWrapper(
    private val ownerProducer: () -> Any
) : Function0<ViewModelStoreOwner> {
    /**
     * Unchecked cast: a producer returning a non-owner throws ClassCastException here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
