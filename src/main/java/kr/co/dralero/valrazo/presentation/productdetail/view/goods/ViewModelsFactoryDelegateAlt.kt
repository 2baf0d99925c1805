/*
 * Selects a ViewModelProvider.Factory: if the lazily resolved owner implements
 * HasDefaultViewModelProviderFactory its default factory is used, otherwise the fragment's own
 * default factory.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelsFactoryDelegateAlt(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // First access of value creates the owner; later invokes reuse it.
        val backedResult: ViewModelStoreOwner = ownerDelegate.value
        val ownerProviderResultFactoryResult: ViewModelProvider.Factory? = if (backedResult is HasDefaultViewModelProviderFactory) backedResult.defaultViewModelProviderFactory else null

        val nonNullResult: ViewModelProvider.Factory
        // For a plain ViewModelStoreOwner the null from the check above falls through to the
        // fragment's factory, so a factory is returned in both cases.
        val backedFragmentFactoryResult: ViewModelProvider.Factory = ownerProviderResultFactoryResult
            ?: fragment.defaultViewModelProviderFactory
        nonNullResult = backedFragmentFactoryResult;

        return nonNullResult
    }
}
