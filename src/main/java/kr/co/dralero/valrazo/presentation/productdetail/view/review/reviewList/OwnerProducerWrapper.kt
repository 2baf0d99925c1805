/*
 * Each invoke calls the wrapped producer again, and nothing is cached in this class. Any reuse of
 * the resolved owner must therefore happen in the caller.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Resolves the owner lazily through the given producer.
 */
internal class OwnerProducerWrapper(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
