/*
 * Defines the intents this screen's review highlight view model accepts; FetchReviews carries the
 * product id that is passed to both review use cases.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import zp.ViewIntent

sealed class ReviewIntent : ViewIntent {
    data class FetchReviews(val encryptedProductId: String) : ReviewIntent()
}
