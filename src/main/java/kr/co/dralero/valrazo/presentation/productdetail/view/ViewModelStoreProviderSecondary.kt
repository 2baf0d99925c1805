/*
 * Supplies the activity's view model store, looking it up at call time rather than at
 * construction.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProviderSecondary(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
