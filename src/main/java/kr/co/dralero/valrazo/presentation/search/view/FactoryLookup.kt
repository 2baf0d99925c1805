/*
 * Chooses a ViewModelProvider.Factory: the owner's default factory when the owner from
 * ownerDelegate implements HasDefaultViewModelProviderFactory, otherwise the fragment's own
 * default factory.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.r0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import bg.h_2

class FactoryLookup(
    private val fragment: Fragment,
    private val ownerDelegate: h_2<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is obtained on each invoke, not at construction.
        val owner = r0_2.a(ownerDelegate)
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
