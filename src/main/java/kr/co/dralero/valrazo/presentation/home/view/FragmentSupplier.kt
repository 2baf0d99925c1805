/*
 * Wraps one fixed fragment as a function that returns that same instance.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
