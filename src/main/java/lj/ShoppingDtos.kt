package lj

import com.google.gson.annotations.SerializedName
import model.CommerceEvent
import shortcut.ShortcutItem

/** A shopping tab as the commerce API sends it. */
data class ShoppingTabDto(
    @SerializedName("index") val index: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("type") val type: String?
)

/** A banner as the commerce API sends it. */
data class ShoppingItemDto(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("landing_url") val landingUrl: String?
)

/** A tab whose type is not "home" opens its web page. */
fun ShoppingTabDto.toCatalogItem() = CommerceEvent(
    index,
    name.orEmpty(),
    url.orEmpty(),
    if (type.equals("home", ignoreCase = true)) CommerceEvent.Type.HOME else CommerceEvent.Type.WEB
)

fun ShoppingItemDto.toShoppingItem() = ShoppingItem(id, title.orEmpty(), imageUrl.orEmpty(), landingUrl.orEmpty())

/** The commerce service's shortcuts are the shopping tab's. */
fun ShortcutItem.toItem() = copy(type = ShortcutItem.Type.SHOPPING.name)
