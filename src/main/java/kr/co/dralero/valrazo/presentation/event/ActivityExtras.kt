/*
 * Source of CreationExtras for a view model delegate, resolved only when the delegate invokes it.
 */
package kr.co.dralero.valrazo.presentation.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Creation extras from the producer, else from the hosting activity.
class ActivityExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        // The producer is invoked at most once per call, and a missing producer or a null result
        // both lead to the fallback.
        val produced = producer?.invoke()
        return if (produced != null) {
            produced
        } else {
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // this runs.
            thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
        }
    }
}
