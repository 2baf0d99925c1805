package kr.co.dralero.valrazo.presentation.search.view

import androidx.fragment.app.Fragment

/**
 * Supplies the owner's default view model factory, falling back to the fragment's.
 */
private class ReviewViewModelFactory(
    private val thisViewModels: Fragment,
    private val owner: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>,
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    /**
     * Uses the owner's default factory when it has one, otherwise the fragment's; both paths
     * resolve the lazy owner.
     */
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory =
        (owner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
}
