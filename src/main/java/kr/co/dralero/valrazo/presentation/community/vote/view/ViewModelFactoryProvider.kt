/*
 * Supplies the view model factory on each call by returning the activity's default
 * ViewModelProvider.Factory, with no factory of its own.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val componentActivity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return componentActivity.defaultViewModelProviderFactory
    }
}
