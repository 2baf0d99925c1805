/*
 * Supplies creation extras for a view model that is scoped to a lazily resolved owner.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A supplied producer takes priority, and in that case the owner is never resolved.
        extrasProducer?.invoke()?.let { return it }

        val owner = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        // Owners without a default factory get CreationExtras.Empty, not the fragment's extras.
        return owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
