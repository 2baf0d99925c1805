/*
 * Builds a deferred extras supplier, where a caller-given producer wins and otherwise the
 * activity's default creation extras are read each time the lambda is invoked.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal fun ComponentActivity.creationExtrasProducer(
    extrasProducer: (() -> CreationExtras)? = null,
): () -> CreationExtras = {
    extrasProducer?.invoke() ?: defaultViewModelCreationExtras
}
