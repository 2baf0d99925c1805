/*
 * Returns the owner's default ViewModel factory, and falls back to the fragment's default factory
 * when the owner provides none.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactorySupplier(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelProvider.Factory> {
    /**
     * The owner is built lazily here, so the cast check runs only when a factory is first needed.
     */
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value
        .let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
        ?: fragment.defaultViewModelProviderFactory
}
