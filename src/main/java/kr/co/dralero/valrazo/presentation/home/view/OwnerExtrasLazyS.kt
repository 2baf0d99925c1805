/*
 * Chooses creation extras in three steps: non-null extras from the caller's producer, else the
 * lazily resolved owner's default extras, else empty ones.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

internal class OwnerExtrasLazyS(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let {
            return it
        }

        // The owner is only resolved when the caller's producer gives nothing; owners lacking a
        // default factory fall through to CreationExtras.Empty.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
