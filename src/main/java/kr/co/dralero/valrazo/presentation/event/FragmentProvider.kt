/*
 * Returns the same fragment instance it was built with on every call.
 */
package kr.co.dralero.valrazo.presentation.event

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
