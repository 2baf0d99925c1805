/*
 * Uses the extras from the supplied producer when the producer exists and returns non-null;
 * otherwise uses the activity's default ViewModel creation extras.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val owner: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
