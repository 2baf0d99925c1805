package kr.co.dralero.valrazo.presentation.search.view

/**
 * Supplies the view model store of the lazily resolved owner.
 */
private class FilterViewModelStoreProvider(
    private val owner: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>,
) : () -> androidx.lifecycle.ViewModelStore {
    /**
     * Accessing owner.value resolves the lazy owner the first time a store is requested.
     */
    override fun invoke(): androidx.lifecycle.ViewModelStore = owner.value.viewModelStore
}
