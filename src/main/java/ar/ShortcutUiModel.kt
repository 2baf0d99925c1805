package ar

import shortcut.ShortcutItem

/** A shortcut of the shopping home as shown: its title, icon and the page it opens. */
data class ShortcutUiModel(
    val type: ShoppingUserAction,
    val title: String,
    val shortcutSeq: String,
    val thumbnailImagePath: String,
    val eventLabel: String,
    val landingUrl: String? = null,
)

fun ShortcutItem.toPresenter() = ShortcutUiModel(
    type = ShoppingUserAction.SHORTCUT,
    title = title.orEmpty(),
    shortcutSeq = id.toString(),
    thumbnailImagePath = imageUrl.orEmpty(),
    eventLabel = title.orEmpty(),
    landingUrl = landingUrl,
)
