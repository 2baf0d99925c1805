/*
 * Picks a ViewModelProvider.Factory, preferring the default factory of the owner from
 * ownerDelegate when that owner implements HasDefaultViewModelProviderFactory.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.r0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import bg.h_2

class OwnerViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: h_2<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // For an owner without a default factory, the fragment's defaultViewModelProviderFactory
        // is used instead.
        val owner = r0_2.a(ownerDelegate)
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
