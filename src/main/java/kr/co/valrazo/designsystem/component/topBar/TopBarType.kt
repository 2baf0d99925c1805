package kr.co.valrazo.designsystem.component.topBar

/** Top-bar items as some screens name them; each is a [TopBarElement]. */
object TopBarType {
    object Navigation {
        class Back(onClick: () -> Unit) : TopBarElement.BackButton(onClick)
    }

    object Title {
        class Text(text: String) : TopBarElement.TitleText(text)
        class None : TopBarElement.None()
    }

    class RightButton(text: String, onClick: () -> Unit) : TopBarElement.TextAction(text, onClick)
}
