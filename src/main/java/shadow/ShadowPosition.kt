package shadow

/** Where a design-system shadow falls: above an edge (TOP), below it (BOTTOM), or around a card (CARD). */
enum class ShadowPosition {
    TOP,
    BOTTOM,
    CARD,
}

typealias ShadowDirection = ShadowPosition
typealias ShadowStyle = ShadowPosition
typealias ShadowType = ShadowPosition
