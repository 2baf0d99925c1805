package kr.co.valrazo.designsystem.component.productlist

/** The price badges a product-list item shows before its price. */
enum class ProductListBadgeType(val label: String) {
    LOWEST("최저가"),
    LIMITED("한정가"),
}
