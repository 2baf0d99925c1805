/*
 * Chooses a ViewModelProvider.Factory like DelegateProviderFactory, but obtains the owner by
 * passing the Lazy to r0_2.a.
 */
package kr.co.dralero.valrazo.presentation.event

import androidx.fragment.app.Fragment
import androidx.fragment.app.r0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

// Factory of the lazily resolved owner, else the fragment's own factory.
class DelegateProviderFactoryAlt(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<*>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // If the returned owner does not implement HasDefaultViewModelProviderFactory, the
        // fragment's own default factory is used instead.
        val owner = r0_2.a(ownerDelegate)
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
