/*
 * Returns the activity's own ViewModelStore on each call, so ViewModels stored through it are
 * scoped to that activity.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(
    private val owner: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
