/*
 * Supplies the CreationExtras for view model creation: the given producer's result when a producer
 * is passed, otherwise the activity's default creation extras.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val componentActivity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: componentActivity.defaultViewModelCreationExtras
    }
}
