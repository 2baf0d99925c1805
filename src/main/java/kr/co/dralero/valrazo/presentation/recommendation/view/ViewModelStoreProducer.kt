/*
 * Returns a lambda that reads the activity's ViewModelStore only when invoked.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal fun ComponentActivity.viewModelStoreProducer(): () -> ViewModelStore =
    { viewModelStore }
