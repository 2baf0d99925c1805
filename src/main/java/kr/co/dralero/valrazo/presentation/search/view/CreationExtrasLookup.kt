/*
 * Supplies ViewModel creation extras, preferring the explicit producer, then the owner's defaults,
 * then a_2.a_3.b.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.fragment.app.r0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import bg.h_2
import w2.a_2

class CreationExtrasLookup(
    private val extrasProducer: (() -> a_2)?,
    private val ownerDelegate: h_2<ViewModelStoreOwner>
) : () -> a_2 {
    override fun invoke(): a_2 {
        // The producer returns a non-null value, so the owner is consulted only when
        // extrasProducer itself is null.
        return extrasProducer?.invoke() ?: (r0_2.a(ownerDelegate) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: a_2.a_3.b
    }
}
