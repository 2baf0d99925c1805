/*
 * Supplies the ViewModelStore on each call by reading the activity's viewModelStore, so view
 * models live in that activity's store.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val componentActivity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return componentActivity.viewModelStore
    }
}
