/*
 * Returns the ViewModelStore of the owner obtained through ownerDelegate, looked up on each invoke
 * rather than captured at construction.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.fragment.app.r0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import bg.h_2

class OwnerStoreLookup(
    private val ownerDelegate: h_2<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = r0_2.a(ownerDelegate).viewModelStore
}
