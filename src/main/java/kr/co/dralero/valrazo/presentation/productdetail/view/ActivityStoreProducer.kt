/*
 * Returns the activity's ViewModelStore on each call, so view models found through it use the
 * activity's scope.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val componentActivity: ComponentActivity) :
    Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore? {
        return componentActivity.viewModelStore
    }
}
