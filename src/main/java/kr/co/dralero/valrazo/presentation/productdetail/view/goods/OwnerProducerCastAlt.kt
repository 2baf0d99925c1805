/*
 * Calls the untyped ownerProducer and returns its result typed as a ViewModelStoreOwner.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerProducerCastAlt(private val ownerProducer: Function0<*>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        val result: Any? = ownerProducer()
        // Throws ClassCastException if the producer returned any other type.
        val castActualResult: ViewModelStoreOwner = result as ViewModelStoreOwner
        return castActualResult
    }

}
