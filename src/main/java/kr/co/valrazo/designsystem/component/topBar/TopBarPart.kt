package kr.co.valrazo.designsystem.component.topBar

/** Top-bar buttons as some screens name them; each is a [TopBarElement]. */
object TopBarPart {
    object Button {
        class Back(onClick: () -> Unit) : TopBarElement.BackButton(onClick)
        class Share(onClick: () -> Unit) : TopBarElement.ShareButton(onClick)
    }
}
