/*
 * Exposes the activity's ViewModelStore as a no-argument function, so ViewModels fetched through
 * it are scoped to that activity.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
