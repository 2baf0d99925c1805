/*
 * Hands back the fragment it was built with on every call.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
