/*
 * Gives the ViewModelStore of the lazily resolved owner; the owner is computed once, on first
 * access.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

internal class OwnerStoreLazyR(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        // Each call reads the store from that single cached owner.
        return ownerDelegate.value.viewModelStore
    }
}
