/*
 * Returns the ViewModelStore of the owner held by ownerDelegate, resolving that Lazy on its first
 * use.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreLazy(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        // Later calls reuse the same owner the Lazy already resolved.
        return ownerDelegate.value.viewModelStore
    }
}
