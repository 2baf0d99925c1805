/*
 * Picks the view model factory: the owner's default factory when the owner provides one, otherwise
 * the fragment's own default factory.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.fragment.app.Fragment

/**
 * Supplies the owner's default view model factory, falling back to the fragment's.
 */
private class ViewModelFactoryProvider(
    private val thisViewModels: Fragment,
    private val owner: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>,
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        // Reading the lazy owner resolves it on first use, and later calls reuse it.
        val ownerHolder = owner.value
        return (ownerHolder as? androidx.lifecycle.HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
