package kr.co.dralero.valrazo.presentation.firstpurchasedeal

/** What the first-purchase (welcome) deal screens ask of FirstPurchaseDealViewModel. */
sealed interface FirstPurchaseDealIntent {
    /** Offer the welcome deal of the deal event [eventId]. */
    data class Show(val eventId: Int) : FirstPurchaseDealIntent
}
