/*
 * Produces CreationExtras for a view model request. A non-null result from the supplied producer
 * is returned as is.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProviderC(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer?.invoke()
        if (producer != null) return producer

        // Without produced extras, the owner's default extras are used, or CreationExtras.Empty if
        // the owner has no default factory.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
