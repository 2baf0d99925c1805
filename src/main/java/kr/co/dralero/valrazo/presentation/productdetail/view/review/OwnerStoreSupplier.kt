/*
 * Forwards to the owner producer on each call, with no caching between calls.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreSupplier(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
