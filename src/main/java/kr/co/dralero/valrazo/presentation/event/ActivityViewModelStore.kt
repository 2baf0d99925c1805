package kr.co.dralero.valrazo.presentation.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Store of the hosting activity for an activityViewModels() delegate.
class ActivityViewModelStore(
    private val thisActivityViewModels: Fragment
) : Function0<ViewModelStore> {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun invoke(): ViewModelStore = thisActivityViewModels.requireActivity().viewModelStore
}
