/*
 * Resolves the creation extras for a view model by priority: the explicit producer's result first,
 * then the owner's default extras, then an empty set.
 */
package kr.co.dralero.valrazo.presentation.search.view

/**
 * Supplies the creation extras, falling back to the owner defaults.
 */
private class ExtrasProviderFallback(
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val owner: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>,
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // A null producer gives null here, so only a supplied producer skips the owner lookup.
        val explicitProvider = extrasProducer?.invoke()
        if (explicitProvider != null) return explicitProvider

        val ownerHolder = owner.value
        return (ownerHolder as? androidx.lifecycle.HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
