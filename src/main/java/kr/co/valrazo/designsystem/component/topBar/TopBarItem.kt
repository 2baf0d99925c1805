package kr.co.valrazo.designsystem.component.topBar

import androidx.annotation.DrawableRes
import kr.co.valrazo.designsystem.foundation.icon.IconSet

/** The top-bar items by group, as the screens name them; each is a [TopBarElement]. */
object TopBarItem {
    object Title {
        class Text(text: String) : TopBarElement.TitleText(text)

        /** A title with a drop-down arrow; a click on it calls onClick. */
        class Dropdown(text: String, onClick: () -> Unit) : TopBarElement.TitleText(text, onClick)

        class None : TopBarElement.None()

        /** The shopping tab's title pill: a click on it calls onClick, one on its search icon onSearchClick. */
        class TitleType(val title: String, val onClick: () -> Unit = {}, val onSearchClick: () -> Unit = {})
    }

    object Leading {
        class Icon(onClick: () -> Unit) : TopBarElement.BackButton(onClick)
        class Back(onClick: () -> Unit) : TopBarElement.BackButton(onClick)
    }

    object Trailing {
        class Badge(badgeCount: String?, onClick: () -> Unit) : TopBarElement.CartButton(badgeCount, onClick)
        class None : TopBarElement.None()
    }

    /** An icon button of any icon; its Back, Share, Search and Close forms carry their own icon. */
    open class Icon(iconSet: IconSet, onClickListener: () -> Unit) : TopBarElement(icon = iconSet, onClick = onClickListener) {
        class Back(onClick: (() -> Unit)? = null, onClickListener: (() -> Unit)? = null) :
            TopBarElement.BackButton(onClick ?: onClickListener ?: {})
        class Share(onClick: (() -> Unit)? = null, onClickListener: (() -> Unit)? = null) :
            TopBarElement.ShareButton(onClick ?: onClickListener ?: {})
        class Search(onClick: () -> Unit) : TopBarElement.SearchButton(onClick)
        class Close(onClick: () -> Unit) : TopBarElement.CloseButton(onClick)
    }

    object Center {
        class Title(title: String) : TopBarElement.TitleText(title)
    }

    object TopBarNavigation {
        class Back(backButtonClickListener: () -> Unit) : TopBarElement.BackButton(backButtonClickListener)
    }

    object TopBarTitle {
        class Text(text: String) : TopBarElement.TitleText(text)
    }

    object Action {
        class Back(onClick: () -> Unit) : TopBarElement.BackButton(onClick)
        class Home(onClick: () -> Unit) : TopBarElement.HomeButton(onClick)
        class Share(onClick: () -> Unit) : TopBarElement.ShareButton(onClick)
        class Search(onClick: () -> Unit) : TopBarElement.SearchButton(onClick)
        class Alarm(badge: String?, onClick: () -> Unit) : TopBarElement.AlarmButton(badge, onClick)
        class Cart(count: String?, onClick: () -> Unit) : TopBarElement.CartButton(count, onClick)
    }

    object Text {
        class Button(text: String, onClick: () -> Unit) : TopBarElement.TextAction(text, onClick)
    }

    object Navigation {
        class Back(onClick: () -> Unit) : TopBarElement.BackButton(onClick)
        class Logo(onClick: () -> Unit) : TopBarElement.LogoButton(onClick)
    }

    object Badge {
        class Cart(count: String?, onClick: () -> Unit) : TopBarElement.CartButton(count, onClick)
    }

    class ActionLabel(text: String, onClick: () -> Unit) : TopBarElement.TextAction(text, onClick)

    object TopBarAction {
        class Back(onClick: () -> Unit) : TopBarElement.BackButton(onClick)
        class Share(onClick: () -> Unit) : TopBarElement.ShareButton(onClick)
    }

    /** The shopping tab's right icon: a drawable with an optional badge text. */
    open class RightIcon(
        @DrawableRes val icon: Int,
        val description: String,
        val badgeText: String? = null,
        val onClick: () -> Unit = {},
    ) {
        class Type(@DrawableRes icon: Int, description: String, badgeText: String? = null, onClick: () -> Unit = {}) :
            RightIcon(icon, description, badgeText, onClick)
    }
}
