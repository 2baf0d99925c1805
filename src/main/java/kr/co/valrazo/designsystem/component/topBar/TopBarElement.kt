package kr.co.valrazo.designsystem.component.topBar

import kr.co.valrazo.designsystem.foundation.icon.IconSet

/**
 * One piece of a top bar: a title, an icon button (with an optional badge), a text button or a
 * search field. The item families that the screens use (TopBarItem, TopBarContent, TopBarType, ...)
 * are all made of these, and the bar places each by the slot it is passed in.
 */
open class TopBarElement(
    val text: String? = null,
    val icon: IconSet? = null,
    val badge: String? = null,
    val onClick: (() -> Unit)? = null,
    val kind: Kind = if (icon != null) Kind.Icon else Kind.TextButton,
) {
    enum class Kind { Title, Icon, TextButton, SearchField, Empty }

    /** An empty slot: the bar keeps its place and draws nothing. */
    open class None : TopBarElement(kind = Kind.Empty)

    /** The bar's title, with a drop-down arrow when it is clickable. */
    open class TitleText(text: String, onClick: (() -> Unit)? = null) : TopBarElement(text = text, onClick = onClick, kind = Kind.Title)

    open class BackButton(onClick: () -> Unit) : TopBarElement(icon = IconSet.ValrazoIcons.ArrowLeft, onClick = onClick)

    open class CloseButton(onClick: () -> Unit) : TopBarElement(icon = IconSet.ValrazoIcons.Close, onClick = onClick)

    open class HomeButton(onClick: () -> Unit) : TopBarElement(icon = IconSet.ValrazoIcons.Home, onClick = onClick)

    open class ShareButton(onClick: () -> Unit) : TopBarElement(icon = IconSet.ValrazoIcons.Share, onClick = onClick)

    open class SearchButton(onClick: () -> Unit) : TopBarElement(icon = IconSet.ValrazoIcons.Search, onClick = onClick)

    open class LogoButton(onClick: () -> Unit) : TopBarElement(icon = IconSet.ValrazoIcons.Logo, onClick = onClick)

    open class AlarmButton(badge: String?, onClick: () -> Unit) : TopBarElement(icon = IconSet.ValrazoIcons.Alarm, badge = badge, onClick = onClick)

    /** The cart; its count, when there is one, shows as the badge. */
    open class CartButton(count: String?, onClick: () -> Unit) :
        TopBarElement(icon = IconSet.ValrazoIcons.Cart, badge = count, onClick = onClick)

    open class TextAction(text: String, onClick: () -> Unit) : TopBarElement(text = text, onClick = onClick)
}
