/*
 * Returns the owning activity's default ViewModelProvider factory each time it is invoked, as a
 * zero-argument function.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducer(
    private val owner: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
