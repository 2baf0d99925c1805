/*
 * Returns the activity's ViewModelStore on each call, with the same body as ActivityStoreProducer,
 * so both give the same value.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplier(
    private val componentActivity: ComponentActivity
) : Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore? {
        return componentActivity.viewModelStore
    }
}
