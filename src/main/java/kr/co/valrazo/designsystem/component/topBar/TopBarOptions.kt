package kr.co.valrazo.designsystem.component.topBar

/** Top-bar items and the bar's style, as some screens name them. */
object TopBarOptions {
    object Navigation {
        class Back(onClick: () -> Unit) : TopBarElement.BackButton(onClick)
    }

    sealed class Style {
        /** The plain white bar. */
        class Default : Style()
    }
}
