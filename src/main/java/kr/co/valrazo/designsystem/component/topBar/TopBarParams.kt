package kr.co.valrazo.designsystem.component.topBar

/** A bar with a back button (when onBackPressed is given) and an optional title. */
class TopBarParams(
    val onBackPressed: (() -> Unit)? = null,
    val title: String? = null,
) {
    internal val navigation: TopBarElement? get() = onBackPressed?.let { TopBarElement.BackButton(it) }
    internal val titleElement: TopBarElement? get() = title?.let { TopBarElement.TitleText(it) }
}
