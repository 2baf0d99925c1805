/*
 * Returns the activity's default view model factory on each call, reading it from the activity
 * rather than keeping a copy.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val owner: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
