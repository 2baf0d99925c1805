/*
 * Supplies view-model creation extras: the given producer's result when one exists, otherwise the
 * host activity's defaults, which throws IllegalStateException if the fragment is not attached.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasFromActivity(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
