/*
 * Returns the owner's default ViewModelProvider.Factory when the lazily resolved owner exposes
 * one, and the fragment's default factory otherwise.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    public override operator fun invoke(): ViewModelProvider.Factory {
        // Accessing ownerDelegate.value resolves the lazy owner on first use; later calls reuse
        // that owner.
        val ownerFactory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (ownerFactory == null) fragment.defaultViewModelProviderFactory else ownerFactory
    }
}
