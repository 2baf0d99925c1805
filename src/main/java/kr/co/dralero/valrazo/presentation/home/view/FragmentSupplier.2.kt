package kr.co.dralero.valrazo.presentation.home.view

import androidx.fragment.app.Fragment

/**
 * Each call gives back the same captured fragment instance.
 */
class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
    public override operator fun invoke(): Fragment {
        return fragment
    }
}
