/*
 * Hands back the fragment given at construction, unchanged, each time it is invoked.
 */
package kr.co.dralero.valrazo.presentation.event

import androidx.fragment.app.Fragment

class FragmentProviderAlt(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
