/*
 * Supplies creation extras for a view model: an explicit producer wins, otherwise the owner's
 * default extras, otherwise CreationExtras.Empty.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Returning here leaves the lazy owner untouched, so it is not created when a producer
        // exists.
        extrasProducer?.let { return it() }
        // Without a producer, use the owner's default extras if it provides any.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
