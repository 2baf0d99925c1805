/*
 * Picks the ViewModelProvider.Factory for a ViewModel owned by a lazily resolved owner, falling
 * back to the fragment's factory.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Factory provider: the owner's default factory if it is a HasDefaultViewModelProviderFactory, else the fragment's default.
class ProviderFactoryFromOwner(
    private val fragment: Fragment,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    /**
     * The owner's factory is used only if the owner implements HasDefaultViewModelProviderFactory
     * and returns non-null; for example, a bare ViewModelStoreOwner yields
     * fragment.defaultViewModelProviderFactory.
     */
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        else fragment.defaultViewModelProviderFactory
    }
}
