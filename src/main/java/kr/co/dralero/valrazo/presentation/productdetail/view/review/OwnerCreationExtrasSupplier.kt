/*
 * Supplies creation extras by a three-step fallback: the producer's result, then the owner's
 * default extras, then CreationExtras.Empty.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasSupplier(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner> ) : Function0<CreationExtras> {
    /**
     * The lazy owner is resolved only when the producer is null, and an owner without
     * default-factory support gives Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: ownerDelegate.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras }
        ?: CreationExtras.Empty
}
