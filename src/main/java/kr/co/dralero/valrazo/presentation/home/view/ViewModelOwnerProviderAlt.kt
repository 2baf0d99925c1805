/*
 * A thin function wrapper that re-runs ownerProducer on each call and returns whichever owner it
 * yields.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProviderAlt(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
