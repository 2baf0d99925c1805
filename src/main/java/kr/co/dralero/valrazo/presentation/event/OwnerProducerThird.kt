package kr.co.dralero.valrazo.presentation.event

import androidx.lifecycle.ViewModelStoreOwner

// Resolves the ViewModelStoreOwner for a viewModels() delegate.
class OwnerProducerThird(
    private val ownerProducer: () -> Any
) : Function0<ViewModelStoreOwner> {
    /**
     * Unchecked cast: throws ClassCastException if the producer returns a non-owner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
