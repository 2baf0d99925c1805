/*
 * Resolves the ViewModel factory from the lazy owner, defaulting to the fragment's own factory.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Factory provider. From owner (HasDefaultViewModelProviderFactory ?: defaultViewModelProviderFactory) else fragment default.
class ProviderFactoryFromOwnerAlt(
    private val fragment: Fragment,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    /**
     * The first call forces ownerDelegate; an owner implementing
     * HasDefaultViewModelProviderFactory supplies its factory, and any null or non-implementing
     * case falls back to fragment.defaultViewModelProviderFactory.
     */
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        else fragment.defaultViewModelProviderFactory
    }
}
