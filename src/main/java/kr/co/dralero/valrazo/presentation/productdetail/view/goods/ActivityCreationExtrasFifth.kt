/*
 * Produces CreationExtras on demand: with an extrasProducer its result is returned unchanged,
 * without one the defaults of the activity hosting the fragment are read at call time.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasFifth(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras


}
