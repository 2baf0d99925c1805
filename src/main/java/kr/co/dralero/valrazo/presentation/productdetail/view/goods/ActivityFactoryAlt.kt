/*
 * Hands out the hosting activity's default ViewModelProvider.Factory, the same factory the
 * activity itself uses when none is given.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityFactoryAlt(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is not attached when invoked.
        val serverModelProviderFactory: ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
        return serverModelProviderFactory
    }

}
