/*
 * Supplies creation extras, taking them from the optional producer first and from the host
 * activity's defaults second.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * When the producer is non-null, its result is used as is, and the activity is never touched.
 */
class FragmentCreationExtrasFallbackSupplier(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment, ) : Function0<CreationExtras> { override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
