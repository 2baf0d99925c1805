/*
 * Picks creation extras for a view model whose owner is resolved lazily: the caller's non-null
 * extras first, then the owner's defaults, then empty extras.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

internal class OwnerExtrasLazy(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let {
            return it
        }

        // Reading ownerDelegate.value resolves the owner here; an owner without a default factory
        // yields CreationExtras.Empty.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
