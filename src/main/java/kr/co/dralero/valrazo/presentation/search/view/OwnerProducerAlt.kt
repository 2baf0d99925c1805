/*
 * Wraps a lambda as a Function0 owner supplier.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.lifecycle.ViewModelStoreOwner

// Owner provider. Same as OwnerProducer.
class OwnerProducerAlt(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    /**
     * Calls the producer anew on every invoke, and nothing is cached.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
