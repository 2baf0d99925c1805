/*
 * Supplies the CreationExtras for a view model lookup. It prefers the caller's producer and falls
 * back to the activity's default extras when there is no producer or the producer returns null.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val componentActivity: ComponentActivity
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras: CreationExtras
        val producer: Function0<CreationExtras?>? = this.extrasProducer
        if (producer == null) {
            extras = componentActivity.defaultViewModelCreationExtras
        } else {
            val result = producer.invoke()
            // A producer that returns null still yields the activity's defaults, so invoke never
            // returns null.
            extras = result ?: componentActivity.defaultViewModelCreationExtras
        }
        return extras
    }
}
