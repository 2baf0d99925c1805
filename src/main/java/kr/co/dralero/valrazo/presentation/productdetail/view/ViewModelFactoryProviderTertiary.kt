/*
 * Returns the activity's default view model provider factory, taken from the activity on each
 * call.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProviderTertiary(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
