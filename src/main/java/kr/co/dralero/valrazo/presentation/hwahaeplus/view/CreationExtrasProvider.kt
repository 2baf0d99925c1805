/*
 * Supplies view model creation extras. It uses the given producer's result when a producer was
 * passed, and otherwise the activity's default extras.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val owner: ComponentActivity,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
