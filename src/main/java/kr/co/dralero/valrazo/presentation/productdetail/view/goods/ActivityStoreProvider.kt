/*
 * Zero-argument store source; because the store belongs to the activity, ViewModels placed in it
 * are shared across its fragments.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    // fragment가 attach된 액티비티의 viewModelStore를 반환
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
