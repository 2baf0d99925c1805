/*
 * Returns creation extras from extrasProducer when one is given, otherwise the owner's defaults if
 * the owner implements HasDefaultViewModelProviderFactory, else a_2.a_3.b.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.fragment.app.r0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import bg.h_2
import w2.a_2

class OwnerCreationExtrasProducer(
    private val extrasProducer: (() -> a_2)?,
    private val ownerDelegate: h_2<ViewModelStoreOwner>
) : () -> a_2 {
    override fun invoke(): a_2 {
        // The owner is looked up only when extrasProducer is null.
        return extrasProducer?.invoke() ?: (r0_2.a(ownerDelegate) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.a_3.b
    }
}
