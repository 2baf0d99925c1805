package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerDelegateCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * Reading ownerDelegate.value forces the lazy owner, but only when extrasProducer is null. A
     * non-null producer always wins, and the owner is never touched.
     */
    override fun invoke(): CreationExtras {
        // extrasProducer가 null이면 그대로 넘어가 아래 순서로 진행됨
        // HasDefaultViewModelProviderFactory에 충족하지 않으면 빈 CreationExtras 사용

        // 이 Lambda는 CreationExtras를 만들어주는 람다
        // 아래 로직 자체는 factory를 만들어주는 게 아니라 CreationExtras를 만들어 줌
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}
