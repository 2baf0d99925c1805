package model

/**
 * A sort order of the sale goods lists; [value] is the API's name of it.
 */
enum class OrderItem(val value: String) {
    BAP_DESC("bap_desc"),
    ORDER_IN_WEEK_DESC("order_in_week_desc"),
    SALE_GOODS_INDEX("sale_goods_index"),
    SALE_GOODS_INDEX_DESC("sale_goods_index_desc"),
    GOODS_TYPE("goods_type")
}
