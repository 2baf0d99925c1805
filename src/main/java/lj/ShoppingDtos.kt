package lj

import com.google.gson.annotations.SerializedName
import model.CommerceEvent
import shortcut.ShortcutItem

/** A shopping tab as the commerce API sends it. */
data class ShoppingTabDto(
    @SerializedName("index") val index: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("highlight_text") val highlightText: String?,
    @SerializedName("type") val type: String?
)

/** A banner as the commerce API sends it. */
data class ShoppingItemDto(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("landing_url") val landingUrl: String?
)

/** A tab of a type that the app does not know shows as the shopping home. */
fun ShoppingTabDto.toCatalogItem() = CommerceEvent(
    index,
    title.orEmpty(),
    highlightText.orEmpty(),
    CommerceEvent.Type.entries.firstOrNull { it.name.equals(type, ignoreCase = true) } ?: CommerceEvent.Type.HOME
)

fun ShoppingItemDto.toShoppingItem() = ShoppingItem(id, title.orEmpty(), imageUrl.orEmpty(), landingUrl.orEmpty())

/** The commerce service's shortcuts are the shopping tab's. */
fun ShortcutItem.toItem() = copy(type = ShortcutItem.Type.SHOPPING.name)
