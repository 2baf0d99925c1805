package kr.co.dralero.valrazo.presentation.search.view

import androidx.fragment.app.Fragment

// Fragment reference: returns the given fragment.
class FragmentProvider2(
    private val fragment: Fragment,
) : Function0<Fragment> {
    /**
     * Always returns the fragment given at construction, never another.
     */
    override fun invoke(): Fragment = fragment
}
