/*
 * Returns the hosting activity's ViewModelStore, so view models looked up through it are shared
 * with that activity and outlive the fragment.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * The store is resolved only when invoked; requireActivity throws if the fragment is detached.
 */
internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
