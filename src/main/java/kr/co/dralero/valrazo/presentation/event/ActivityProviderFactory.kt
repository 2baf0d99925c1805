/*
 * Supplies the hosting activity's default ViewModelProvider.Factory on demand; requireActivity
 * throws IllegalStateException if the fragment is detached at that moment.
 */
package kr.co.dralero.valrazo.presentation.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityProviderFactory(
    private val thisActivityViewModels: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
