/*
 * Supplies CreationExtras for a view model delegate, preferring a non-null result from the
 * caller's producer over the extras of the lazily resolved owner.
 */
package kr.co.dralero.valrazo.presentation.event

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

// Creation extras from the producer, else from the lazily resolved owner.
class DelegateExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<*>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        // The producer is invoked at most once per call; a missing producer and a null result both
        // fall back.
        val produced = producer?.invoke()
        return if (produced != null) {
            produced
        } else {
            // Reading value may initialize the Lazy, and a value that is not a ViewModelStoreOwner
            // fails the cast; an owner without HasDefaultViewModelProviderFactory yields
            // CreationExtras.Empty.
            val owner = (ownerDelegate.value as ViewModelStoreOwner)
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
