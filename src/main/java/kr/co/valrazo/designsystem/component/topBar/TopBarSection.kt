package kr.co.valrazo.designsystem.component.topBar

/** Top-bar sections as some screens name them; each is a [TopBarElement]. */
object TopBarSection {
    object Left {
        class Navigation(onClick: () -> Unit) : TopBarElement.BackButton(onClick)
    }
}
