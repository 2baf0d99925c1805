package kr.co.dralero.valrazo.presentation.mypage.picktem.viewmodel

import product.Product

/** What the picker of the member's own items shows: the picked products, in order. */
data class MyItemPickState(val products: List<Product> = emptyList())

/** What the picker's screen tells its view model. */
sealed interface MyItemPickEvent {
    /** The screen starts: the member's saved items are loaded. */
    data object Load : MyItemPickEvent

    /** The screen comes to the front (also back from the profile edit): the skin info is checked. */
    data object Resume : MyItemPickEvent

    /** The product search answered a product: its encrypted id. */
    data class SearchResult(val keyword: String) : MyItemPickEvent

    data class DeleteClick(val product: Product) : MyItemPickEvent

    /** A dialog was dismissed (each of the screen's dialogs sends it on dismissal). */
    data object AddClick : MyItemPickEvent

    data object SaveClick : MyItemPickEvent
}

/** What the picker's screen shows once: a dialog, its dismissal, or the way to the result. */
sealed interface MyItemPickEffect {
    /** The member has no skin type, which the compatibility result is worked out for. */
    data object SkinInfoRequired : MyItemPickEffect

    /** An inner-beauty product can't be picked: [message] is its name. */
    data class SelectionFailed(val message: String) : MyItemPickEffect

    data object Duplicated : MyItemPickEffect

    data object ApiError : MyItemPickEffect

    data object DismissDialog : MyItemPickEffect

    /** The items are saved: the compatibility result opens. */
    data object Finish : MyItemPickEffect

    data object Unknown : MyItemPickEffect
}
