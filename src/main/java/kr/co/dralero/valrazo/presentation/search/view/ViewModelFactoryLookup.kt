/*
 * Returns the default ViewModelProvider.Factory of the owner behind ownerDelegate when that owner
 * implements HasDefaultViewModelProviderFactory, falling back to the fragment's default factory.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.r0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import bg.h_2

class ViewModelFactoryLookup(
    private val fragment: Fragment,
    private val ownerDelegate: h_2<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = r0_2.a(ownerDelegate)
        // The owner is resolved afresh on each invoke.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
