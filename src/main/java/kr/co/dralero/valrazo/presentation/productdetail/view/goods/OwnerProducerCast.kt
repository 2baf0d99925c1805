/*
 * Adapts an untyped zero-argument producer into one returning ViewModelStoreOwner.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerProducerCast(private val ownerProducer: Function0<*>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    // 이 lambda 자체는 ownerProducer 결과를 ViewModelStoreOwner 로 캐스팅해서 반환
    override fun invoke(): ViewModelStoreOwner {
        // A result that is not a ViewModelStoreOwner makes this cast throw ClassCastException.
        return ownerProducer() as ViewModelStoreOwner
    }

}
