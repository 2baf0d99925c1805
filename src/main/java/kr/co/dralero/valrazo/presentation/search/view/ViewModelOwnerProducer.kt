package kr.co.dralero.valrazo.presentation.search.view

/**
 * Supplies the view model store owner from the given producer.
 */
private class ViewModelOwnerProducer(
    private val ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner,
) : () -> androidx.lifecycle.ViewModelStoreOwner {
    /**
     * Calls the producer on every invoke; nothing is cached here.
     */
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner = ownerProducer()
}
