/*
 * Picks the ViewModelProvider.Factory for a view model that is scoped to a lazily resolved owner.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy value resolves the owner on first use; an owner that lacks a default
        // factory falls back to the fragment's own default factory.
        val owner = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
