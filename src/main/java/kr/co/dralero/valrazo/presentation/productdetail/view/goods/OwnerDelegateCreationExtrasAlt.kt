/*
 * Picks CreationExtras in three steps: the extrasProducer result first, then the default extras of
 * the owner held by ownerDelegate, and CreationExtras.Empty when that owner has no defaults.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerDelegateCreationExtrasAlt(private val extrasProducer: Function0<CreationExtras>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val extrasProducerResult: CreationExtras? = extrasProducer?.invoke()
        if (extrasProducerResult != null) {
            return extrasProducerResult; // early return pattern
        }

        val ownerProviderResult: CreationExtras
        // Reading value creates the lazy owner on first use; later calls reuse that same owner.
        val delegatedResult: ViewModelStoreOwner = ownerDelegate.value
        // An owner that does not implement HasDefaultViewModelProviderFactory yields empty extras
        // instead of an error.
        ownerProviderResult =
            if (delegatedResult is HasDefaultViewModelProviderFactory) delegatedResult.defaultViewModelCreationExtras else CreationExtras.Empty

        return ownerProviderResult;
    }

}
