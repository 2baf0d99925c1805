/*
 * Returns the CreationExtras for a ViewModel lookup: the extrasProducer result when a producer was
 * passed, otherwise the hosting activity's default extras.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasAlt(private val extrasProducer: Function0<CreationExtras>?, private val fragment: Fragment): Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val extrasProducerResult: CreationExtras? = extrasProducer?.invoke()
        if (extrasProducerResult != null) {
            return extrasProducerResult
        }
        // requireActivity throws IllegalStateException when the fragment has no activity, so
        // invoke only while attached.
        val activityCreationExtrasResult: CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
        return activityCreationExtrasResult
    }

}
