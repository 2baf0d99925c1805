/*
 * Supplies CreationExtras for a ViewModel request, resolving the owner lazily and only when no
 * producer was given.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// CreationExtras factory: the producer's extras, else the owner's default extras, else Empty.
class CreationExtrasFromOwner(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * A producer's result wins outright; otherwise reading ownerDelegate.value forces the lazy
     * owner, and an owner without default extras yields CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
}
