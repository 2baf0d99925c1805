package ar

/** What a tap on a shopping-home shortcut does: open its page, or show all or fewer shortcuts. */
enum class ShoppingUserAction {
    SHORTCUT,
    MORE,
    COLLAPSE
}
