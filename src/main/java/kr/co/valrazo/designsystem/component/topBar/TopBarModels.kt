package kr.co.valrazo.designsystem.component.topBar

/** Top-bar items as some screens name them; each is a [TopBarElement]. */
object TopBarModels {
    object Title {
        class Text(text: String) : TopBarElement.TitleText(text)
    }

    object Navigation {
        class Back(onClick: () -> Unit) : TopBarElement.BackButton(onClick)
    }

    object Actions {
        /** The shopping bag with its count as the badge; an empty count shows no badge. */
        class ShoppingBag(benefitCount: String?, onShoppingBagClick: () -> Unit) :
            TopBarElement.CartButton(benefitCount?.takeIf { it.isNotEmpty() }, onShoppingBagClick)
    }
}
