package jk

/**
 * Where a point treasure is hidden; [code] names it to the server (point-treasures).
 */
enum class TreasureRewardSource(val code: String) {
    BottomBar("bottom_bar"),
    ProductDetail("product_detail"),
}
