package kr.co.valrazo.designsystem.component.topBar

import kr.co.valrazo.designsystem.foundation.icon.IconSet

/** Top-bar slots of the collapsed home bar: a search field in the centre and the cart at the end. */
object TopBarSlot {
    object Center {
        /** The search field showing the keyword; a click submits it, and the back button beside it calls onBackClick. */
        class SearchBar(keyword: String, onBackClick: () -> Unit, onKeywordSubmit: () -> Unit) :
            TopBarElement(text = keyword, onClick = onKeywordSubmit, kind = Kind.SearchField) {
            val back = TopBarElement.BackButton(onBackClick)
        }
    }

    object End {
        /** The cart button; a non-null icon value shows as its badge. */
        class Actions(icon: Any?, onActionClick: () -> Unit) :
            TopBarElement(icon = IconSet.ValrazoIcons.Cart, badge = icon?.toString(), onClick = onActionClick)
    }
}
