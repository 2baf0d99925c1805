package kr.co.dralero.valrazo.presentation.firstpurchasedeal

/** What the first-purchase (welcome) deal screens ask of FirstPurchaseDealViewModel. */
sealed interface FirstPurchaseDealIntent {
    /** Offer the welcome deal of the deal event [eventId]. */
    data class Show(val eventId: Int) : FirstPurchaseDealIntent

    /** The goods detail shows the product [productId]: load the member's deal for it. */
    data class ProductLoaded(val productId: Int) : FirstPurchaseDealIntent
}
