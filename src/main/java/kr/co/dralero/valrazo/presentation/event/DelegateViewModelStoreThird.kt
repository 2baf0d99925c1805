/*
 * Returns, on each call, the viewModelStore of the owner that r0_2.a yields from the Lazy.
 */
package kr.co.dralero.valrazo.presentation.event

import androidx.fragment.app.r0_2
import androidx.lifecycle.ViewModelStore

class DelegateViewModelStoreThird(
    private val ownerDelegate: Lazy<*>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = r0_2.a(ownerDelegate).viewModelStore
}
