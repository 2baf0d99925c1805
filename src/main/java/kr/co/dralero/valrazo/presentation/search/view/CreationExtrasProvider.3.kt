package kr.co.dralero.valrazo.presentation.search.view

import kotlin.Lazy

/**
 * Prefers custom extras and falls back to the owner defaults.
 */
private class CreationExtrasProvider(
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val owner: Lazy<androidx.lifecycle.ViewModelStoreOwner>,
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        val custom = extrasProducer?.invoke()
        // A non-null custom result wins, and the lazy owner is then never resolved.
        if (custom != null) return custom

        val ownerHolder = owner.value

        // Owners without a default factory get CreationExtras.Empty instead of an exception.
        return (ownerHolder as? androidx.lifecycle.HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
