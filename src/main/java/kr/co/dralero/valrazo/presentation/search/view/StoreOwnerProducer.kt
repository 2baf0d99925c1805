package kr.co.dralero.valrazo.presentation.search.view

/**
 * Supplies the view model store owner from the given producer.
 */
private class StoreOwnerProducer(
    private val ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner,
) : () -> androidx.lifecycle.ViewModelStoreOwner {
    /**
     * Invokes the producer on each call; the result is not cached here.
     */
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner = ownerProducer()
}
