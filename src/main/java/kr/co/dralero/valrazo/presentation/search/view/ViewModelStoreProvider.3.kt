package kr.co.dralero.valrazo.presentation.search.view

/**
 * Supplies the view model store of the lazily resolved owner.
 */
private class ViewModelStoreProvider(
    private val owner: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>,
) : () -> androidx.lifecycle.ViewModelStore {
    /**
     * Reads owner.value, so the lazy owner resolves when the store is first needed.
     */
    override fun invoke(): androidx.lifecycle.ViewModelStore = owner.value.viewModelStore
}
