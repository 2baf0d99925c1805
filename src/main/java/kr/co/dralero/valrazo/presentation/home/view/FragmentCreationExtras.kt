/*
 * Uses the caller's extras when its producer returns non-null; otherwise takes the host activity's
 * default extras, not the fragment's own.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class FragmentCreationExtras(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        extrasProducer?.invoke()?.let { extras ->
            return extras
        }
        // Throws if the fragment is not attached to an activity.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
