package cj

import com.google.gson.annotations.SerializedName
import hn.GoodsItem

/**
 * A page of the shop's goods search: the goods, and in [result] the paging, the filters and the
 * sort options that the search offers.
 */
data class GoodsSearchResponse(
    @SerializedName("result") val result: Meta,
    @SerializedName("items") val items: List<Item>?
) {
    data class Item(@SerializedName("entity") val entity: GoodsItem)

    data class Meta(
        @SerializedName("page_info") val pageInfo: PageInfo?,
        @SerializedName("filters") val filters: List<Filter> = emptyList(),
        @SerializedName("sort_options") val sortOptions: List<SortOption> = emptyList()
    )

    data class PageInfo(@SerializedName("total") val total: Int, @SerializedName("remaining") val remaining: Int)

    /** A chip: "unique_chip", or "trigger_chip" opening [detail] (chips or a slider). */
    data class Filter(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String,
        @SerializedName("type") val type: String,
        @SerializedName("detail") val detail: Detail?
    )

    data class Detail(
        @SerializedName("type") val type: String,
        @SerializedName("children") val children: List<Filter>?,
        @SerializedName("min") val min: Int?,
        @SerializedName("max") val max: Int?
    )

    data class SortOption(@SerializedName("order") val order: Order)

    data class Order(@SerializedName("value") val value: String, @SerializedName("is_default") val default: Boolean) {
        fun isDefault() = default
    }
}
