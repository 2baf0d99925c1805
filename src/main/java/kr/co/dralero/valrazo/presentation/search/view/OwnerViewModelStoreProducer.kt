/*
 * Produces the ViewModelStore of the owner behind ownerDelegate, and the owner is resolved when
 * invoked, not when this object is built.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.fragment.app.r0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import bg.h_2

class OwnerViewModelStoreProducer(
    private val ownerDelegate: h_2<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = r0_2.a(ownerDelegate).viewModelStore
}
