/*
 * Resolves the owner lazily and returns its default view model factory if it has one, falling back
 * to the fragment's default factory otherwise.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

internal class ViewModelFactoryLazy(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        var factoryPromise: ViewModelProvider.Factory? = null
        // An owner implementing only ViewModelStoreOwner leaves factoryPromise null, so the
        // fragment's default factory is used instead.
        if (owner is HasDefaultViewModelProviderFactory) {
            factoryPromise = owner.defaultViewModelProviderFactory
        }
        return factoryPromise ?: fragment.defaultViewModelProviderFactory
    }
}
