/*
 * Resolves CreationExtras in three steps: the optional producer's result, then the lazily resolved
 * owner's defaults if it provides them, then CreationExtras.Empty.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProducer(private val extrasProducer: Function0<CreationExtras>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    public override operator fun invoke(): CreationExtras {
        val producedExtras = extrasProducer?.invoke()
        if (producedExtras != null) {
            return producedExtras
        }
        // Reading value forces the lazy owner; an owner without a default factory yields null
        // here.
        val factoryOwner = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        val ownerExtras = factoryOwner?.defaultViewModelCreationExtras
        return if (ownerExtras != null) ownerExtras else CreationExtras.Empty
    }
}
