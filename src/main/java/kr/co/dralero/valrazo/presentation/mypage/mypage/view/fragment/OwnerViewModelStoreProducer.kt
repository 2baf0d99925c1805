/*
 * Returns the view model store of a lazily resolved owner, resolving that owner on the first call.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
