/*
 * Returns the activity's default ViewModelProvider.Factory, reading it from the activity on every
 * call instead of keeping it.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val componentActivity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return componentActivity.defaultViewModelProviderFactory
    }
}
