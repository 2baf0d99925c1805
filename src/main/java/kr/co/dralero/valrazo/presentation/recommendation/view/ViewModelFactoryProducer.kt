/*
 * Defers reading the activity's default ViewModel factory until the returned lambda is called.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal fun ComponentActivity.viewModelFactoryProducer(): () -> ViewModelProvider.Factory =
    { defaultViewModelProviderFactory }
