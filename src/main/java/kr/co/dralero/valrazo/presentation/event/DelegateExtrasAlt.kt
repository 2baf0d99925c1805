/*
 * Resolves CreationExtras the same way as DelegateExtras, but obtains the owner by passing the
 * Lazy to r0_2.a instead of casting its value.
 */
package kr.co.dralero.valrazo.presentation.event

import androidx.fragment.app.r0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

// Creation extras from the producer, else from the lazily resolved owner.
class DelegateExtrasAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<*>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        val produced = producer?.invoke()
        // A non-null producer result is returned as is, without resolving the owner at all.
        return if (produced != null) {
            produced
        } else {
            // Whatever r0_2.a returns, if it lacks HasDefaultViewModelProviderFactory, the result
            // is CreationExtras.Empty.
            val owner = r0_2.a(ownerDelegate)
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
