/*
 * Supplies the viewModelStore of whatever r0_2.a returns for the lazily held owner delegate.
 */
package kr.co.dralero.valrazo.presentation.event

import androidx.fragment.app.r0_2
import androidx.lifecycle.ViewModelStore

class DelegateViewModelStoreAlt(
    private val ownerDelegate: Lazy<*>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = r0_2.a(ownerDelegate).viewModelStore
}
