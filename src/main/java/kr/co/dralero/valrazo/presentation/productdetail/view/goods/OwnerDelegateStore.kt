/*
 * Resolves the ViewModelStore through a lazily created owner, so the owner is not produced until
 * invoke first runs.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerDelegateStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    // ownerDelegate가 가리키는 owner의 viewModelStore를 반환
    override fun invoke(): ViewModelStore {
        // Repeated calls return the store of the same owner, since Lazy caches it.
        return ownerDelegate.value.viewModelStore
    }
}
