/*
 * Adapts a ViewModelStoreOwner lambda to Function0.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.lifecycle.ViewModelStoreOwner

// Owner provider. Same as OwnerProducer.
class OwnerProducerAltTwo(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    /**
     * No result is cached, and each call re-runs ownerProducer.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
