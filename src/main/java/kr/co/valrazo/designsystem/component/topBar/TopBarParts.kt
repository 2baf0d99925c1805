package kr.co.valrazo.designsystem.component.topBar

import kr.co.valrazo.designsystem.foundation.icon.IconSet

/** Top-bar items as some screens name them; each is a [TopBarElement]. */
object TopBarParts {
    /** The bar's leading button: back for a page, close for a pop-up. */
    sealed class Leading(icon: IconSet, onClick: () -> Unit) : TopBarElement(icon = icon, onClick = onClick) {
        class Back(onClick: () -> Unit) : Leading(IconSet.ValrazoIcons.ArrowLeft, onClick)
        class Close(onClick: () -> Unit) : Leading(IconSet.ValrazoIcons.Close, onClick)
    }

    object Title {
        class Text(text: String) : TopBarElement.TitleText(text)
    }
}
