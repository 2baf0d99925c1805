package kr.co.dralero.valrazo.presentation.event

import androidx.lifecycle.ViewModelStoreOwner

// Resolves the ViewModelStoreOwner for a viewModels() delegate.
class OwnerProducerAlt(
    private val ownerProducer: () -> Any
) : Function0<ViewModelStoreOwner> {
    /**
     * Unchecked cast: a non-owner from the producer throws ClassCastException.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
