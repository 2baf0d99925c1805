/*
 * Picks the ViewModelProvider.Factory for a view model delegate from the owner held by a Lazy,
 * with the fragment as the fallback source.
 */
package kr.co.dralero.valrazo.presentation.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

// Factory of the lazily resolved owner, else the fragment's own factory.
class DelegateProviderFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<*>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value may initialize the Lazy and throws ClassCastException if it is not a
        // ViewModelStoreOwner; an owner without a default factory falls back to the fragment's own
        // factory.
        val owner = (ownerDelegate.value as ViewModelStoreOwner)
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
