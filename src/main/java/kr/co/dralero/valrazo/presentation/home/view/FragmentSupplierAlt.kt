/*
 * A function object that returns the captured fragment on every call and never builds a new one.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.fragment.app.Fragment

class FragmentSupplierAlt(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
