/*
 * Returns the activity's view model store on each call, so view models live in that activity's
 * scope.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultViewModelStoreProvider(
    private val owner: ComponentActivity,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
