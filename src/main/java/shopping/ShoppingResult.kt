package shopping

import tooltip.Tooltip

/** The shopping tab's tooltip as the bottom bar compares it: no tooltip reads as empty. */
data class ShoppingResult(
    val message: String,
    val id: String,
    val version: Int,
) {
    fun isValid(): Boolean = message.isNotEmpty() && id.isNotEmpty()

    /** The same tooltip: same id and version (the text may change without a new version). */
    fun isSameAs(other: ShoppingResult): Boolean = id == other.id && version == other.version
}

fun Tooltip?.toShoppingResult(): ShoppingResult =
    ShoppingResult(this?.message.orEmpty(), this?.id.orEmpty(), this?.version ?: 0)
