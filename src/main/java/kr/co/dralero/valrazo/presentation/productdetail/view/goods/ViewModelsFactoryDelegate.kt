/*
 * Chooses the ViewModelProvider.Factory for a ViewModel whose store owner is supplied lazily: the
 * owner's own default factory when it has one, otherwise this fragment's default factory.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelsFactoryDelegate(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Forces the lazy owner here, so any error creating it appears at factory lookup.
        val actualOwner = ownerDelegate.value

        // Activity와 Fragment는 HasDefaultViewModelProviderFactory를 구현
        val ownerProviderFactory = (actualOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

        // 그렇지 않고, null이라면 nullsafe 처리
        return ownerProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
