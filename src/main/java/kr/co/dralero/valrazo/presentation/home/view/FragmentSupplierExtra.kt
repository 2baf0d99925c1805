/*
 * Hands back the fragment it was constructed with whenever it is invoked.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.fragment.app.Fragment

class FragmentSupplierExtra(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
