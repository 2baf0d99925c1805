/*
 * Resolves CreationExtras lazily; each invoke re-runs extrasProducer or re-reads the activity
 * defaults, so nothing is cached between calls.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasSecond(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
): Lambda<CreationExtras>(0), Function0<CreationExtras> {

    // extrasProducer 없으면 기본 creationExtras를 사용하도록 구현
    override fun invoke(): CreationExtras {
        // Without a producer this throws if the fragment is detached at that moment.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

}
