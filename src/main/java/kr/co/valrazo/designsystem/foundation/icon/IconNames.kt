package kr.co.valrazo.designsystem.foundation.icon

// The icon catalogue under the other names that screens use; each reads IconSet's groups.
typealias AppIcon = IconSet
typealias DesignIcon = IconSet
typealias DesignIcons = IconSet
typealias DesignSystemIcons = IconSet
typealias IconTokens = IconSet
typealias Icons = IconSet

/** The icon catalogue by group, for screens that import a group from here. */
object AppIcons {
    val IconSet = kr.co.valrazo.designsystem.foundation.icon.IconSet.ValrazoIcons
    val IconType = kr.co.valrazo.designsystem.foundation.icon.IconSet.ValrazoIcons
    val Glyph = kr.co.valrazo.designsystem.foundation.icon.IconSet.ValrazoIcons
}
typealias ValrazoIcons = IconSet.ValrazoIcons
