/*
 * Returns the ViewModelStore of the owner behind ownerDelegate; accessing value triggers the
 * owner's creation on the first call.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerDelegateStoreAlt(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Any exception from the lazy initializer surfaces here.
        val delegateResult: ViewModelStoreOwner = ownerDelegate.value
        val storeResult: ViewModelStore = delegateResult.viewModelStore
        return storeResult
    }

}
