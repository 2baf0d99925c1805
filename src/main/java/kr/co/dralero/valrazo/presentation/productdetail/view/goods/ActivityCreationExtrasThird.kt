/*
 * Zero-argument source of CreationExtras that prefers the supplied producer and otherwise uses the
 * extras of the activity the fragment belongs to.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasThird(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras>{
    // Optional creationExtras 생성
    override fun invoke(): CreationExtras {
        // The activity fallback needs an attached fragment; requireActivity throws otherwise.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
