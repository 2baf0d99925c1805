/*
 * Returns the very fragment it was constructed with, the same instance on every invoke.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class FragmentProducer(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
