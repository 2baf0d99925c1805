/*
 * Hands out the activity's ViewModelStore, so stored view models live with the activity rather
 * than this fragment.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

internal class ActivityStoreProducerT(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
