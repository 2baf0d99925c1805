/*
 * Returns the fragment it was built with on every call, fitting wherever a fragment-producing
 * lambda is expected.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class FragmentSupplier2(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
