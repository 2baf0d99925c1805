/*
 * Returns the same fragment on every call, for use where a lazy owner is expected.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review

import androidx.fragment.app.Fragment

class FragmentViewModelSupplier(private val fragment: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
