/*
 * Groups top-bar items under the names some screens use. Each class only fixes one TopBarElement
 * form, so Navigation.Back and Left.TopBarLeftButton draw the same back arrow. Where an item shows
 * depends on the slot it is passed in, not on its group.
 */
package kr.co.valrazo.designsystem.component.topBar

/** Top-bar items as some screens name them; each is a [TopBarElement]. */
object TopBarContent {
    object Navigation {
        class Back(onClick: () -> Unit) : TopBarElement.BackButton(onClick)
        class TopBarNavigationIcon(onClick: () -> Unit) : TopBarElement.BackButton(onClick)
    }

    object Title {
        class Text(text: String) : TopBarElement.TitleText(text)
        class None : TopBarElement.None()
        class TopBarTitle(text: String) : TopBarElement.TitleText(text)
    }

    object Button {
        class Back(onClick: () -> Unit) : TopBarElement.BackButton(onClick)
        class Home(onClick: () -> Unit) : TopBarElement.HomeButton(onClick)
    }

    object Center {
        class TopBarTitle(text: String) : TopBarElement.TitleText(text)
    }

    object Left {
        class TopBarLeftButton(onClick: () -> Unit) : TopBarElement.BackButton(onClick)
    }

    class TopBarAction(text: String, onClick: () -> Unit) : TopBarElement.TextAction(text, onClick)
}
