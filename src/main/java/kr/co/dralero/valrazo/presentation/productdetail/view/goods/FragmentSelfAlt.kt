/*
 * Wraps a fragment as a zero-argument function that returns that same instance wherever a Fragment
 * producer is expected.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentSelfAlt(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {

    // fragment 참조를 반환
    override fun invoke(): Fragment {
        return fragment
    }

}
